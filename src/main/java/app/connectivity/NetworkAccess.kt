package app.connectivity

/**
 * What request code asks of the connectivity monitor (ConnectivityMonitor): whether the network
 * has just changed, after refreshing its states.
 */
interface NetworkAccess {
    suspend fun isNetworkChanging(): Boolean
}
