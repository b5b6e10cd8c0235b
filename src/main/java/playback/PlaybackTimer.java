/*
 * Countdown tracker for a fixed duration in milliseconds. start records a monotonic time mark and
 * launches a DelayedStopCoroutine job in the given scope, and getPosition reports the time left
 * while that job is active. stop cancels the job and clears the duration, so an instance can run
 * only once.
 */
package playback;

import kotlin.time.Duration;
import time.DurationCalls;
import kotlin.time.TimeMark;
import kotlin.time.TimeSource;

public final class PlaybackTimer implements PositionTracker {
    public kotlinx.coroutines.Job job;
    public TimeSource.Monotonic.ValueTimeMark startMark;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ServiceReference host;
    /**
     * Holds the whole duration and is never decremented; getPosition subtracts the elapsed time
     * from it.
     */
    public Long remaining;
    public final TimeSource.Monotonic timeSource;

    public PlaybackTimer(kotlinx.coroutines.CoroutineScope coroutineScope, ServiceReference serviceReference, long duration) {
        this.scope = coroutineScope;
        this.host = serviceReference;
        this.remaining = duration;
        this.timeSource = TimeSource.Monotonic.INSTANCE;
    }

    @Override
    public final Long getPosition() {
        kotlinx.coroutines.Job job = this.job;
        if (job != null && job.isActive()) {
            Long remaining = this.remaining;
            long total = remaining != null ? remaining.longValue() : 0L;
            TimeMark startMark = this.startMark;
            // For example, a 600000 ms timer read 120000 ms after start reports 480000. Before
            // start or once the job is no longer active, getPosition returns null.
            return total - (startMark != null ? DurationCalls.inWholeMilliseconds(DurationCalls.elapsedNow(startMark)) : 0L);
        }
        return null;
    }

    /**
     * Does nothing, so the countdown keeps running while paused.
     */
    @Override
    public final void pause() {
    }

    @Override
    public final void start() {
        if (this.remaining == null) {
            throw new IllegalStateException("duration value cannot be null. you must have stopped and restarted the timer without creating a fresh instance".toString());
        }
        this.startMark = DurationCalls.markNow();
        DelayedStopCoroutine coroutine = new DelayedStopCoroutine(this);
        this.job = com.bumptech.glide.e_2.P0(this.scope, null, null, (scope, continuation) -> coroutine.invoke(continuation), 3);
    }

    @Override
    public final void stop() {
        kotlinx.coroutines.Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.remaining = null;
    }
}
