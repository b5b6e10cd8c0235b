package app.repository

typealias Repository = products.ProductSource

/** The thunk middleware's product source (StoreMiddleware variant 0; BillingRepository implements it). */
typealias SyncRepository = products.ProductSource
