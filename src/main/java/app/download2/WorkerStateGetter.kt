package app.download2

class WorkerStateGetter(private val receiver : DownloadManager) {
    /**
     * Returns the manager's workManager as is, without cast or check.
     */
    fun get(): Any? {
        return receiver.workManager
    }
}
