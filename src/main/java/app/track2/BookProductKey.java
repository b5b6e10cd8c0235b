/*
 * DomainEvent naming one BookProductId; it does not override equals, so two keys are equal only
 * when they are the same object.
 */
package app.track2;

import app.book.BookProductId;

import app.booksource.DomainEvent;

public final class BookProductKey implements DomainEvent {
   public final BookProductId bookProductId;

   public BookProductKey(BookProductId bookProductId) {
      mm.h_2.w(bookProductId, "bookProductId");
      this.bookProductId = bookProductId;
   }
}
