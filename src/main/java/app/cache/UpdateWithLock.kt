package app.cache

import app.download.DownloadableFile
import kotlinx.coroutines.sync.Mutex

class UpdateWithLock(
	private val repository: CacheManager,
	private val update: DownloadableFile,
) {
	suspend operator fun invoke() {
		repository.loadMutex.lock()
		try {
			// Per-id lock taken from the storage's lock registry
			val id = update.id
			// A storage that is not FileStorage makes this cast throw.
			val registry = (repository.storage as FileStorage).lock
			val mutex = registry.getOrCreate(id) { Mutex() } as Mutex
			try {
				// Inside try, so the registry entry is released even if locking fails.
				mutex.lock()
				try {
					repository.writeEntry(update)
				} finally {
					mutex.unlock()
				}
			} finally {
				// Release the registry entry for this id
				registry.release(id)
			}
		} finally {
			repository.loadMutex.unlock()
		}
	}
}
