package app.user

/** The signed-in user a session is built for (app/billing/sync/SessionFlows.kt). */
typealias UserToken = User
