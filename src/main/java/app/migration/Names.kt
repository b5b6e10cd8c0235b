package app.migration

/**
 * The session the migrations are handed (lazily): the session handler (app.di.SessionHandler, a
 * StoreBase), whose holder keeps the saved session.
 */
typealias UserSession = app.sync5.StoreBase
