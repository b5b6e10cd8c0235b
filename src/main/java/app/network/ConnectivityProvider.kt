package app.network

/** Tells ConnectivityMonitor whether the device is connected (AndroidConnectivityProvider). */
interface ConnectivityProvider {
    fun isConnected(): Boolean
}
