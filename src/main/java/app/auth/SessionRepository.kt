package app.auth

import app.billing.sync.emitForSession
import app.configuration.Configuration
import app.user.UserStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

/**
 * Runs blocks with the signed-in user's session (SessionRepository.java's logic in a form Kotlin
 * callers can suspend on).
 */
class SessionRepository(
    @JvmField val store: UserStore,
    @JvmField val tokenSource: TokenSource,
    @JvmField val config: Configuration,
) {
    /** Runs [block] once with the current session; throws IllegalStateException when nobody is signed in. */
    suspend fun <R> execute(block: suspend (SessionState) -> R): R {
        val user = checkNotNull(store.currentUser()) { "There must be a valid logged in user" }
        return block(tokenSource.tokenFor(this, user))
    }

    /**
     * Re-runs [block] for every signed-in user of the store's flow, keeping only the latest (each
     * user's session built by emitForSession); emits null while nobody is signed in.
     */
    fun <R> asFlow(block: suspend (SessionState) -> Flow<R>): Flow<R?> =
        store.flow.transformLatest { user ->
            if (user == null) emit(null) else emitForSession(this@SessionRepository, user, block)
        }
}
