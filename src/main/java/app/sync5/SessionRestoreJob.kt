/*
 * Restores the login from stored preferences: with both the user id and the session id present, it
 * sets the session reference and dispatches UserLoggedInEvent. Otherwise it clears both keys and
 * the reference. Either way, the launch target goes to the handler afterwards.
 */
package app.sync5

import database.LaunchTarget
import launch.LaunchTargets
import session.Session
import app.user.UserId
import app.user.UserLoggedInEvent

/**
 * Restores or clears the persisted session, then passes the launch target to the handler.
 */
internal class SessionRestoreJob(
    private val session: Session,
    private val useractionHandler: (Any) -> Unit,
    private val syncCoroutineStart: LaunchTarget
) {
    suspend fun run() {
        val sharedPreferences = session.preferences
        val loggedInUserId = sharedPreferences.getString("LOGGED_IN_USER_ID")
        val sessionId = sharedPreferences.getString("SESSION_ID")
        val sessionRef = session.sessionRef

        // A single remaining key is removed too, so a half-saved login is not kept.
        if (loggedInUserId == null || sessionId == null) {
            sharedPreferences.remove("SESSION_ID")
            sharedPreferences.remove("LOGGED_IN_USER_ID")
            sessionRef.set(null)
        } else {
            sessionRef.set(sessionId)
            val userId = UserId(loggedInUserId)
            val userLoggedInEvent = UserLoggedInEvent(userId)
            session.repository.dispatch(userLoggedInEvent)
        }

        useractionHandler(LaunchTargets(listOf(syncCoroutineStart)))
    }
}
