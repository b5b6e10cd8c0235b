/*
 * Groups three database settings, each with a default: a concurrent read transaction count (10), a
 * transaction timeout (15 seconds) and a maximum transaction cancellation duration (5 seconds).
 * Instances get value equality, hashing and text. DatabaseSerializer builds instances through the
 * seen1 constructor and sets one bit for each element it actually decoded. Any field whose bit is
 * clear falls back to its default. Durations are kept as long values and are compared, hashed and
 * printed through DurationCalls.
 */
package app.configuration;

import kotlin.time.Duration;
import time.DurationCalls;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.serialization.Serializable;

@Serializable
public final class Database { 

    public static final DatabaseCompanion Companion = new DatabaseCompanion();

    public final int concurrentReadTransactionCount;
    public final long transactionTimeout;
    public final long maxTransactionCancellationDuration;

    /**
     * Bit 0 stands for the count, bit 1 for the timeout and bit 2 for the cancellation duration. A
     * set bit takes the argument and a clear bit takes the default. For example, seen1 = 2 gives a
     * count of 10, the passed timeout and five seconds for cancellation. The argument for a clear
     * bit is never unboxed, so it may be null.
     */
    public Database(int seen1, int concurrentReadTransactionCount, Duration transactionTimeout, Duration maxTransactionCancellationDuration) {

        this.concurrentReadTransactionCount 
            = ((seen1 & 1) == 0) 
                ? 10 
                : concurrentReadTransactionCount;

        this.transactionTimeout 
            = ((seen1 & 2) == 0) 
                ? DurationKt.toDuration(15, DurationUnit.SECONDS) 
                : DurationCalls.unbox(transactionTimeout);

        this.maxTransactionCancellationDuration 
            = ((seen1 & 4) == 0) 
                ? DurationKt.toDuration(5, DurationUnit.SECONDS) 
                : DurationCalls.unbox(maxTransactionCancellationDuration);
    }

    // Each set bit of mask replaces that field with its default; unset fields other than the timeout stay zero.
    public Database(Duration transactionTimeout, int mask) {

        // Bits follow the same order as seen1 but with the opposite sense. For example, mask = 6
        // gives count 0, a timeout of 15 seconds and a cancellation duration of 5 seconds, and the
        // passed timeout is ignored.
        this.concurrentReadTransactionCount = ((mask & 1) != 0) ? 10 : 0;
        this.transactionTimeout = ((mask & 2) == 0) ? DurationCalls.unbox(transactionTimeout) : DurationKt.toDuration(15, DurationUnit.SECONDS);
        this.maxTransactionCancellationDuration = ((mask & 4) == 0) ? 0L : DurationKt.toDuration(5, DurationUnit.SECONDS);
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (!(other instanceof Database)) {
            return false;
        } else {

            // Fields are checked in declaration order and the first mismatch returns false.
            // Durations go through DurationCalls.equal, not ==.
            int other_concurrentCount = ((Database) (other)).concurrentReadTransactionCount;
            if (this.concurrentReadTransactionCount != other_concurrentCount) {
                return false;
            }

            long other_transactionTimeout = ((Database) (other)).transactionTimeout;
            if (!DurationCalls.equal(this.transactionTimeout, other_transactionTimeout)) {
                return false;
            }

            long other_cancellationDuration = ((Database) (other)).maxTransactionCancellationDuration;
            if (!DurationCalls.equal(this.maxTransactionCancellationDuration, other_cancellationDuration)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {

        int result_concurrentCount = this.concurrentReadTransactionCount;
        long timeout = this.transactionTimeout;
        // Each duration contributes its DurationCalls.hash. The count enters as its own int value.
        int result_timeout = DurationCalls.hash(timeout);

        long cancellation = this.maxTransactionCancellationDuration;
        int result_cancellation = DurationCalls.hash(cancellation);

        return (result_concurrentCount * 31 + result_timeout) * 31 + result_cancellation;
    }

    @Override
    public String toString() {

        String timeout_str = DurationCalls.string(this.transactionTimeout);
        String cancellation_str = DurationCalls.string(this.maxTransactionCancellationDuration);       

        return "Database(concurrentReadTransactionCount=" 
            + this.concurrentReadTransactionCount 
            + ", transactionTimeout=" + timeout_str 
            + ", maxTransactionCancellationDuration=" + cancellation_str + ")";
    }
}
