package app.billing.sync

import app.auth.ActiveSessionState
import app.auth.SessionRepository
import app.user.UserToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Builds a session state for the given token and emits everything from the flow made from it.
suspend fun <T> FlowCollector<T>.emitForSession(
  sessionRepository: SessionRepository,
  token: UserToken,
  transform: suspend (ActiveSessionState) -> Flow<T>,
) {
  // A new ActiveSessionState is built per call; this collector stays suspended until the
  // transformed flow completes.
  emitAll(transform(ActiveSessionState(sessionRepository, token)))
}
