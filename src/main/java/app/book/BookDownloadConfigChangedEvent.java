/*
 * Domain event naming a book product whose download configuration changed, carrying only its
 * BookProductId. Two events are equal when their ids are equal. The hash is the sku's hash, which
 * is the same value BookProductId.hashCode gives.
 */
package app.book;

import app.booksource.DomainEvent;
import runtime.KotlinArrays;

public final class BookDownloadConfigChangedEvent implements DomainEvent {
  public final BookProductId bookProductId;

  public BookDownloadConfigChangedEvent(BookProductId bookProductId) {
    // A null id is refused here because hashCode later reads bookProductId.sku.
    KotlinArrays.checkNotNullParameter(bookProductId, "bookProductId");
    this.bookProductId = bookProductId;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof app.book.BookDownloadConfigChangedEvent)) {
      return false;
    } else {
      app.book.BookDownloadConfigChangedEvent other = (app.book.BookDownloadConfigChangedEvent)obj;
      if (!KotlinArrays.areEqual(this.bookProductId, other.bookProductId)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final int hashCode() {
    return this.bookProductId.sku.hashCode();
  }

  @Override
  public final String toString() {
    return "BookDownloadConfigurationChangedEvent(bookProductId=" + this.bookProductId + ")";
  }
}
