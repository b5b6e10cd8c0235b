package app.transaction

/** The event bus's dispatch mode (app.coroutine.AccessMode), named PolicyLevel by some subscribers. */
typealias PolicyLevel = app.coroutine.AccessMode
