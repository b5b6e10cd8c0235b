/*
 * Answers the connectivity question from Android's ConnectivityManager, which is fetched once when
 * the provider is built.
 */
package app.platform

import android.content.Context
import android.net.ConnectivityManager
import app.network.ConnectivityProvider

/** The device's connectivity as Android's ConnectivityManager reports it. */
class AndroidConnectivityProvider(context: Context) : ConnectivityProvider {
    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * With no active network, the null info is not equal to true, so the device counts as
     * disconnected.
     */
    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true
}
