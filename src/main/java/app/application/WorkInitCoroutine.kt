package app.application

import app.download2.DownloadManager
import app.progress.ProgressScope

suspend fun WorkInitCoroutine(container: ServiceContainer) {
    val manager: DownloadManager = container.koin.get(DownloadManager::class, null, null)
    // Reads the workManager property through a property reference; the value is not kept
    manager::workManager.get()

    // Starts a coroutine in the manager's scope
    ProgressScope.launchProgress(manager.scope) {
        manager.getNetworkMonitor()
    }
    // Cleanup runs in this coroutine after the monitor block is handed to the manager's scope.
    manager.cleanupFinishedWork()
}
