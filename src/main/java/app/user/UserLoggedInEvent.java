/*
 * Domain event announcing that a user logged in, carrying that user's UserId. Two events are equal
 * when their ids are equal, and hashing delegates to the id.
 */
package app.user;

import app.booksource.DomainEvent;

import kotlin.jvm.internal.Intrinsics;

public final class UserLoggedInEvent
implements DomainEvent {
    public final UserId userId;

    public UserLoggedInEvent(UserId userId) {
        this.userId = userId;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UserLoggedInEvent)) {
            return false;
        }
        object = (UserLoggedInEvent)object;
        // Equality relies on UserId.equals, so two events for the same id text compare equal.
        return Intrinsics.areEqual(this.userId, ((UserLoggedInEvent)object).userId);
    }

    public final int hashCode() {
        return this.userId.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("UserLoggedInEvent(userId=");
        stringBuilder.append(this.userId);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
