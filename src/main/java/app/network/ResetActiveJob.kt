package app.network

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import time.DurationCalls

class ResetActiveJob(
    private val monitor: ConnectivityMonitor
) {

    /**
     * Ends the changing state once the configured duration has passed
     */
    suspend fun run() {
        val duration = DurationCalls.fromRaw(monitor.configuration.rest.networkConnectivityChangedStateDuration)
        delay(duration)

        // Written under the monitor's lock, the same one guarding the read in isNetworkChanging.
        monitor.mutex.withLock {
            monitor.isChanging = false
        }
    }

}
