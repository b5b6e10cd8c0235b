package app.auth

import app.user.User
import java.util.concurrent.atomic.AtomicReference

/**
 * Hands SessionRepository the session of a signed-in user: one SessionToken per user, kept while
 * that user stays signed in (the token's validity is computed once, when it is built).
 */
class TokenSource {
    private val current = AtomicReference<SessionToken?>(null)

    fun tokenFor(repository: SessionRepository, user: User): SessionState {
        val token = current.get()
        if (token != null && token.token == user) return token
        val created = SessionToken(repository, user)
        current.set(created)
        return created
    }
}
