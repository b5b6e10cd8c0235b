package reviewcache

/** StoreGateway's second store: the server side of a saved review (Koin builds it as app.review2.ReviewDataSource). */
typealias ReviewStore = app.review2.ReviewDataSource
