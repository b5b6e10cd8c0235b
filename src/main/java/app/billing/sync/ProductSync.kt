package app.billing.sync

import app.auth.SessionState
import app.sync4.SyncRepository
import app.user.UserId
import app.book.BookProductId
import app.settings.UserSettings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Emits the book's stored entries for the signed-in user, ordered by the user's sort setting.
suspend fun FlowCollector<Any?>.productSync(holder: SyncHolder, state: SessionState, settings: UserSettings, bookProductId: BookProductId) {
  // The session token serves as the user id here.
  val userId: UserId = state.token.id
  // Sort direction follows isBookmarkCreatedAtSortAsc; emitAll suspends until the store's flow
  // completes.
  emitAll((holder.repository as SyncRepository).store.syncBooks(userId, bookProductId, settings.isBookmarkCreatedAtSortAsc))
}
