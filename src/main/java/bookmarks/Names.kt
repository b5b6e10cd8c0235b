package bookmarks

/** EventRecorder's bookmark store: SyncRepository, which it casts to (the only BookmarkEventHandler). */
typealias ApiPurchaseRequest = BookmarkEventHandler
