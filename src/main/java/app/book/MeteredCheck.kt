package app.book

import app.error3.MeteredException
import app.network.ConnectivityMonitor
import app.network.NetworkType

/**
 * The cellular check of a download the user starts (ErrorViewModel shows [MeteredException] as the
 * "cellular downloads are off" dialog): while the download queue may use only unmetered networks
 * (the user's "Download over cellular" setting is off) and the device's network is metered, the
 * queued tracks wait for Wi-Fi and the user is told; the dialog's Enable lets the queue use any
 * network, which starts them.
 */
suspend fun Downloader.checkNetwork(monitor: ConnectivityMonitor) {
    if (bookTracks.downloadManager.getNetworkType() == NetworkType.Unmetered && monitor.refreshMetered()) throw MeteredException()
}
