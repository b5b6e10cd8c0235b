package bookmarks

/** EventRecorder's bookmark store: SyncRepository, which it casts to (the only BookmarkEventHandler). */
typealias ApiPurchaseRequest = BookmarkEventHandler

/** A row of a book's bookmark list: the bookmark's projection with its multi-select state. */
typealias BookmarkEntry = app.jobs.BookmarkItem

/** The bookmark sync's subscribers (BookDataSource, UserDataSource) name the bookmark sync repository so. */
typealias BookmarkRepository = app.sync4.SyncRepository
