/*
 * Holds one fetch debounce duration, stored as a long from DurationKt.toDuration and defaulting to
 * five seconds. Equality, hashing and text come from that field through DurationCalls.
 * UserBookSerializer builds instances through the two-argument constructor, passing bit 0 only
 * when the duration was decoded.
 */
package app.configuration;

import kotlin.time.Duration;
import time.DurationCalls;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.serialization.Serializable;

@Serializable
public final class UserBook {

    public static final UserBookCompanion Companion = new UserBookCompanion();

    /**
     * Every constructor sets this field, so it always has a value.
     */
    public final long fetchDebounceDuration;

    public UserBook() {        
        this.fetchDebounceDuration = DurationKt.toDuration(5, DurationUnit.SECONDS);
    }    

    public UserBook(int seen1, Duration fetchDebounceDuration) {
        // Only bit 0 is read. With seen1 = 0 the result is five seconds even if a Duration is
        // passed, and with seen1 = 1 the argument is unboxed.
        this.fetchDebounceDuration = ((seen1 & 1) == 0) ? DurationKt.toDuration(5, DurationUnit.SECONDS) : DurationCalls.unbox(fetchDebounceDuration);
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (!(other instanceof UserBook)) {
            return false;
        } else {

            // Equality rests on DurationCalls.equal alone, since there is only this one field.
            long other_duration = ((UserBook) (other)).fetchDebounceDuration;
            if (!DurationCalls.equal(this.fetchDebounceDuration, other_duration)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {

        long fetch_duration = this.fetchDebounceDuration;
        int hashInt = DurationCalls.hash(fetch_duration);

        return hashInt;
    }

    @Override
    public String toString() {

        String duration_micros = DurationCalls.string(this.fetchDebounceDuration);

        return "UserBook(fetchDebounceDuration=" + duration_micros + ")";
    }
}
