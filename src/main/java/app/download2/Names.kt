package app.download2

/** The worker's input (file id, request, output path) is the serializable SerializableData. */
typealias DownloadRequest = SerializableData
