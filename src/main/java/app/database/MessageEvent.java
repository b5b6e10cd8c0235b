/*
 * Immutable record of a counted event for a named message and a user, stamped with a date held as
 * a double. The constructor rejects null for the message name and the user id. Equals and hashCode
 * compare all five fields, and the date goes through Date2 helpers for comparing, hashing and
 * printing instead of raw double operations.
 */
package app.database;

import dates.Date2;
import runtime.KotlinArrays;

public final  class MessageEvent {
    public final long messageId;

    public final String messageName;

    public final long count;

    public final String userId;

    /**
     * Kept as a raw double, but equals, hashCode and toString pass it through Date2 rather than
     * treating it as an ordinary number.
     */
    public final double eventDate;

    public MessageEvent(final long messageId, final String messageName, final long count,
                        final String userId, final double eventDate) {
        KotlinArrays.checkNotNullParameter(messageName, "messageName");
        KotlinArrays.checkNotNullParameter(userId, "userId");
        this.messageId = messageId;
        this.messageName = messageName;
        this.count = count;
        this.userId = userId;
        this.eventDate = eventDate;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof MessageEvent) {
                MessageEvent that = (MessageEvent) other;
                // Numeric and string checks run in field order; the first difference returns
                // false, and when everything else matches the date comparison decides.
                if (this.messageId != that.messageId) {
                    return false;
                } else if (!KotlinArrays.areEqual(this.messageName, that.messageName)) {
                    return false;
                } else if (this.count != that.count) {
                    return false;
                } else if (!KotlinArrays.areEqual(this.userId, that.userId)) {
                    return false;
                } else {
                    return Date2.equalsImpl(this.eventDate, that.eventDate);
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Longs are folded by XORing their upper and lower 32 bits: messageId 5 contributes 5,
        // while count -1 contributes 0 because both halves are all ones and cancel.
        int result = (int)(this.messageId ^ this.messageId >>> 32);
        result = result * 31 + this.messageName.hashCode();
        result = result * 31 + (int)(this.count ^ this.count >>> 32);
        result = result * 31 + this.userId.hashCode();
        return result * 31 + Date2.hashCodeImpl(this.eventDate);
    }

    @Override
    public final String toString() {
        String date = Date2.toStringImpl(this.eventDate);
        return "MessageEvent(id=" + this.messageId + ", messageName=" + this.messageName + ", count=" + this.count + ", userId=" + this.userId + ", eventDate=" + date + ")";
    }
}
