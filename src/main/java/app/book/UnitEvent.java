/*
 * Domain event with no fields; instances are equal only to themselves.
 */
package app.book;

import app.booksource.DomainEvent;

public final class UnitEvent implements DomainEvent {
}
