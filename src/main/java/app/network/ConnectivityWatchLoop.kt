/*
 * Refreshes the monitor's connected and metered states on a fixed interval while the given scope
 * is active.
 */
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import time.DurationCalls

class ConnectivityWatchLoop(
    private val monitor: ConnectivityMonitor
) {

    /**
     * In the background, periodically refresh the connectivity state
     */
    suspend fun run(scope: CoroutineScope) {
        while (scope.coroutineContext.isActive) {
            // The interval is read on each pass, and the first refresh comes only after one full
            // delay.
            delay(DurationCalls.fromRaw(monitor.configuration.rest.networkConnectivityChangedCheckInterval))
            monitor.refresh()
        }
    }

}
