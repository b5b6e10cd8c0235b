package bookmarks

/** EventRecorder's bookmark store: SyncRepository, which it casts to (the only BookmarkEventHandler). */
typealias ApiPurchaseRequest = BookmarkEventHandler

/** A row of a book's bookmark list: the bookmark's projection with its multi-select state. */
typealias BookmarkEntry = app.jobs.BookmarkItem
