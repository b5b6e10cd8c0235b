package app.auth

/** The session a per-user flow block runs with (app/billing/sync/SessionFlows.kt): a signed-in user's SessionToken. */
typealias ActiveSessionState = SessionToken
