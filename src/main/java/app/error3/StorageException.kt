package app.error3

/** There is not enough free space on the device for a download (or freeing space failed: [cause]). */
class StorageException(cause: Throwable?) : RuntimeException("Not enough free storage space.", cause)
