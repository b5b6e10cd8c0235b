/*
 * Subscriber that, on session changes and unit events, runs the session task built from this
 * source in the session repository; the event itself is not inspected.
 */
package app.billing.sync

import app.auth.SessionRepository
import app.book.UnitEvent
import app.booksource.DomainEvent
import app.booksource.SubscriberGroup
import app.coroutine.Mode
import bookmarks.BookmarkRepository
import session.SessionChanged

class UserDataSource(internal val store:BookmarkRepository, private val repo:SessionRepository):
  SubscriberGroup
{
  override val eventTypes = listOf(
    SessionChanged::class,
    UnitEvent::class,
  )
  override val dispatchMode = Mode.ReadOnly
  override suspend fun onEvent(event: DomainEvent) {
    repo.execute(sessionTask(this))
  }
}
