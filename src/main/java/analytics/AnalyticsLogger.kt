/*
 * Forwards app events to Firebase Analytics as a SyncSink: logEvent maps each SyncEvent to a
 * Firebase event name and copies the parameter map into a Bundle before logging, while
 * logScreenView sends a SCREEN_VIEW event with the given screen name.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import sync.SyncEvent
import sync.SyncSink

class AnalyticsLogger(
    val analytics: FirebaseAnalytics
) : SyncSink {
    override fun logEvent(
        event: SyncEvent,
        params: Map<String, Any>?
    ) {
        // The when is an expression over the enum, so it must cover every SyncEvent; SHARE is the
        // only branch that uses a string literal.
        val eventName = when(event) {
            SyncEvent.APP_OPEN -> FirebaseAnalytics.Event.APP_OPEN
            SyncEvent.LOGIN -> FirebaseAnalytics.Event.LOGIN
            SyncEvent.SELECT_ITEM -> FirebaseAnalytics.Event.SELECT_ITEM
            SyncEvent.SEARCH -> FirebaseAnalytics.Event.SEARCH
            SyncEvent.SHARE -> "share"
            SyncEvent.SIGN_UP -> FirebaseAnalytics.Event.SIGN_UP
            SyncEvent.VIEW_ITEM -> FirebaseAnalytics.Event.VIEW_ITEM
        }
        val bundle = Bundle()
        // Null params give an empty bundle; an Int value such as 5 is neither Long nor Double, so
        // it throws and nothing is logged.
        params?.forEach {
            when (it.value) {
                is Double -> bundle.putDouble(it.key, (it.value as Double))
                is Long -> bundle.putLong(it.key, (it.value as Long))
                is String -> bundle.putString(it.key, (it.value as String))
                else -> throw IllegalArgumentException("parameter must be of type String, Long, or Double, Unrecognized type")
            }
        }
        analytics.logEvent(eventName, bundle)
    }

    override fun logScreenView(screenName: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
