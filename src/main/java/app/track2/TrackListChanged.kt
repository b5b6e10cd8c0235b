package app.track2

import app.book.BookProductId
import app.booksource.DomainEvent

/** Posted on the EventBus when a sync changed the stored track list of a book (AldaRelRepository.syncItems). */
data class TrackListChanged(val bookProductId: BookProductId) : DomainEvent
