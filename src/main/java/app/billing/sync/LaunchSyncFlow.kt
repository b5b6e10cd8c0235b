/*
 * Records the source track and start position with the session token's id inside the session
 * repository's execute block.
 */
package app.billing.sync

import app.coroutine.TransactionContext
import app.track2.StartPosition
import app.track2.TrackId

suspend fun TransactionContext.launchSyncFlow(holder: SyncHolder, source:TrackId, target:StartPosition) {
  holder.sessionRepository.execute{state->
    holder.eventRecorder.record(source, target, state.token.id)
  }
}
