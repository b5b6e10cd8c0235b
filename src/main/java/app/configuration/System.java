/*
 * Holds one setting, an event expiration duration stored as a primitive long, with equality,
 * hashing and text form going through DurationCalls. The no-argument constructor gives one day.
 * The seen-mask constructor, used when decoding, keeps the decoded value only when bit 0 is set.
 */
package app.configuration;

import kotlin.time.Duration;
import time.DurationCalls;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.serialization.Serializable;

@Serializable
public final class System {

    public final long eventExpiration;

    public static final SystemCompanion Companion = new SystemCompanion();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof System)) {
            return false;
        } else {
            System other = (System) obj;
            return !DurationCalls.equal(this.eventExpiration, other.eventExpiration) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        return DurationCalls.hash(this.eventExpiration);
    }

    @Override
    public String toString() {
        return "System(eventExpiration=" + DurationCalls.string(this.eventExpiration) + ")";
    }

    public System(int seen, Duration eventExpiration) {
        // Falls back to one day when the element was absent.
        if ((seen & 1) == 0) {
            this.eventExpiration = DurationKt.toDuration(1, DurationUnit.DAYS);
        } else {
            // Bit 0 set means the element was decoded, so the given Duration is unboxed into the
            // long field.
            this.eventExpiration = DurationCalls.unbox(eventExpiration);
        }
    }

    public System() {
        this.eventExpiration = DurationKt.toDuration(1, DurationUnit.DAYS);
    }
}
