package app.network

import app.configuration.Configuration
import app.connectivity.ConnectedEvent
import app.connectivity.NetworkAccess
import app.progress.ProgressScope
import app.platform.AndroidConnectivityProvider
import app.booksource.EventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Monitor whether the network is changed
 */
class ConnectivityMonitor(
    val context: ConnectivityProvider,
    val connectivityFlow: EventBus,
    val configuration: Configuration,
    val scope: ProgressScope
) : NetworkAccess {

    /**
     * True while the network state has recently changed
     */
    var isChanging: Boolean = false

    /**
     * Job that clears [isChanging] after the configured duration
     */
    var resetJob: Job? = null

    /**
     * Current connectivity state
     */
    var isConnected: Boolean = (context as AndroidConnectivityProvider).isConnected()

    /**
     * Current metered state
     */
    var isMetered: Boolean = (context as AndroidConnectivityProvider).connectivityManager.isActiveNetworkMetered

    /**
     * Guards isChanging, isConnected and isMetered. It is not reentrant, so markChanging runs
     * inside its callers' locks without locking itself.
     */
    val mutex = Mutex()

    init {
        // Polling starts as soon as the monitor is constructed and lasts while scope is active.
        scope.launch {
            ConnectivityWatchLoop(this@ConnectivityMonitor).run(this)
        }
    }

    /**
     * Refreshes the states and tells whether the network has recently changed
     */
    override suspend fun isNetworkChanging(): Boolean {
        refresh()
        mutex.withLock {
            return isChanging
        }
    }

    /**
     * Refresh both the connected and the metered states
     */
    suspend fun refresh() {
        refreshConnected()
        refreshMetered()
    }

    /**
     * Whether the device is online now (ApiClient asks before each call); refreshes the state.
     */
    override suspend fun isConnected(): Boolean = refreshConnected()

    suspend fun refreshConnected(): Boolean {
        // The platform query runs outside the lock; only the comparison and update are guarded.
        val isConnectivityNow = (context as AndroidConnectivityProvider).isConnected()
        mutex.withLock {
            // ConnectedEvent fires only on a disconnected-to-connected transition, not on every
            // connected refresh.
            if (!isConnected && isConnectivityNow) {
                connectivityFlow.postEvent(ConnectedEvent)
            }
            if (isConnected != isConnectivityNow) {
                markChanging()
                isConnected = isConnectivityNow
            }
        }
        return isConnectivityNow
    }

    suspend fun refreshMetered(): Boolean {
        val isMeteredNow = (context as AndroidConnectivityProvider).connectivityManager.isActiveNetworkMetered
        mutex.withLock {
            if (isMetered != isMeteredNow) {
                markChanging()
                isMetered = isMeteredNow
            }
        }
        return isMeteredNow
    }

    /**
     * Flags a state change and restarts the job that clears the flag
     */
    suspend fun markChanging() {
        isChanging = true
        // Restarting the reset job keeps isChanging set for a full duration after the latest
        // change.
        resetJob?.cancelAndJoin()
        resetJob = scope.launch {
            ResetActiveJob(this@ConnectivityMonitor).run()
        }
    }

}
