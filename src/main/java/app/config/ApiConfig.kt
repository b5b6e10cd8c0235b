package app.config

/** What ApiClient asks before each call (service.config): whether the device is online now. */
interface ApiConfig {
    suspend fun isConnected(): Boolean
}
