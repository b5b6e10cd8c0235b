/*
 * Abstract domain event base that adds no members of its own.
 */
package app.book;

import app.booksource.DomainEvent;

public abstract class BookEvent implements DomainEvent {
}
