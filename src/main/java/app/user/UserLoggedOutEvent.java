/*
 * Domain event announcing that a user logged out, carrying the UserId. With no equals override, it
 * keeps identity equality.
 */
package app.user;

import app.booksource.DomainEvent;

public final class UserLoggedOutEvent
implements DomainEvent {
    public final UserId userId;

    public UserLoggedOutEvent(UserId userId) {
        this.userId = userId;
    }
}
