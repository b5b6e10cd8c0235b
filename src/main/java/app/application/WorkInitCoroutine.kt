package app.application

import app.download2.DownloadManager
import app.download2.NetworkCollector
import app.progress.launchProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun WorkInitCoroutine(container: ServiceContainer) {
    val manager: DownloadManager = container.koin.get(DownloadManager::class, null, null)
    // Reads the workManager property through a property reference; the value is not kept
    manager::workManager.get()

    // Starts a coroutine in the manager's scope
    manager.scope.launchProgress {
        NetworkCollector(manager).collect()
    }
    // Cleanup runs in this coroutine after the monitor block is handed to the manager's scope.
    manager.cleanupFinishedWork()
}

/** Runs [WorkInitCoroutine] in the background once the application has stored its Koin. */
fun launchWorkInit(container: ServiceContainer) {
    CoroutineScope(Dispatchers.Default).launch { WorkInitCoroutine(container) }
}
