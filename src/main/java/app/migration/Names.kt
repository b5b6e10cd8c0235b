package app.migration

/** The session the migrations are handed (lazily): the session handler, whose holder keeps the saved session. */
typealias UserSession = app.di.SessionHandler
