package app.storage

/** The download code names the storage failure InsufficientStorageException. */
typealias InsufficientStorageException = app.error3.StorageException
