package app.analytics.sync

/** The events the app reports to analytics; AnalyticsLogger maps each to its Firebase name. */
enum class AnalyticsEvent {
    APP_OPEN,
    LOGIN,
    SELECT_ITEM,
    SEARCH,
    SHARE,
    SIGN_UP,
    VIEW_ITEM,
}
