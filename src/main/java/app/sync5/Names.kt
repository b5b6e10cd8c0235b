package app.sync5

/** The owner the start-up jobs run for: the session handler's base (app.di.SessionHandler). */
typealias SyncOwner = StoreBase
