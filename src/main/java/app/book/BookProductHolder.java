/*
 * Domain event type that can report which book product it concerns.
 */
package app.book;

import app.booksource.DomainEvent;

public interface BookProductHolder extends DomainEvent {
  BookProductId getBookProductId();
}
