package app.auth

/**
 * What a session-bound block runs in: a guest or anonymous scope, or a signed-in session
 * ([SessionState]).
 */
interface SessionScope
