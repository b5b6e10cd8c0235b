package app.analytics.sync

/** Where the app's analytics go (AnalyticsLogger sends them to Firebase). */
interface AnalyticsSource {
    fun logEvent(event: AnalyticsEvent, params: Map<String, Any>?)

    fun logScreenView(screenName: String)
}
