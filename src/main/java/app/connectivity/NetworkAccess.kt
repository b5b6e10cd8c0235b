package app.connectivity

import app.config.ApiConfig

/**
 * What request code asks of the connectivity monitor (ConnectivityMonitor): whether the network
 * has just changed, after refreshing its states, and (ApiClient, as its ApiConfig) whether the
 * device is online now.
 */
interface NetworkAccess : ApiConfig {
    suspend fun isNetworkChanging(): Boolean
}
