/*
 * Listens to change, user-book WAL-entry and unit events under read-only dispatch. Every event,
 * whatever its type, leads to the same step: a BookCollectionContinuation built on this group is
 * handed to the session repository's execute.
 */
package app.billing

import app.book.DownloadQueue
import app.book.UnitEvent
import app.book.UserBookWalEntry
import app.booksource.DomainEvent
import app.booksource.SubscriberGroup
import app.coroutine.AccessMode
import app.event.ChangeEvent
import app.auth.SessionRepository
import app.auth.SessionState

class PurchaseFeatureSpec(
    @JvmField val downloadQueue: DownloadQueue,
    private val sessionRepository: SessionRepository,
) : SubscriberGroup {

  override val eventTypes = listOf(
      ChangeEvent::class,
      UserBookWalEntry::class,
      UnitEvent::class
  )

  override val dispatchMode = AccessMode.ReadOnly

  override suspend fun onEvent(event: DomainEvent) {
    // The continuation is cast to a suspend function of SessionState so that execute accepts it.
    sessionRepository.execute(BookCollectionContinuation(this, null) as suspend (SessionState) -> Unit)
  }
}
