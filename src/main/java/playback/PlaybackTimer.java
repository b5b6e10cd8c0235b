package playback;

import kotlin.time.Duration;
import kotlin.time.TimeMark;
import kotlin.time.TimeSource;

/**
 * Countdown tracker. While the job is active, getPosition returns the remaining milliseconds,
 * otherwise null. pause does nothing.
 */
public final class PlaybackTimer implements PositionTracker {
    public wp.d2_2 job;
    public TimeSource.Monotonic.ValueTimeMark startMark;
    public final wp.d0_2 scope;
    public final ServiceReference host;
    public Long remaining;
    public final TimeSource.Monotonic timeSource;

    public PlaybackTimer(bq.e_2 coroutineScope, ServiceReference serviceReference, long duration) {
        this.scope = coroutineScope;
        this.host = serviceReference;
        this.remaining = duration;
        this.timeSource = TimeSource.Monotonic.INSTANCE;
    }

    @Override
    public final Long getPosition() {
        wp.a_2 job = this.job;
        if (job != null && job.a()) {
            Long remaining = this.remaining;
            long total = remaining != null ? remaining.longValue() : 0L;
            TimeMark startMark = this.startMark;
            // Example: remaining 300,000 with 45,000 ms elapsed since start gives 255,000.
            return total - (startMark != null ? Duration.getInWholeMilliseconds_impl(startMark.elapsedNow_UwyO8pc()) : 0L);
        }
        return null;
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void start() {
        if (this.remaining == null) {
            throw new IllegalStateException("duration value cannot be null. you must have stopped and restarted the timer without creating a fresh instance".toString());
        }
        this.startMark = TimeSource.Monotonic.ValueTimeMark.box_impl(this.timeSource.markNow_z9LOYto());
        DelayedStopCoroutine coroutine = new DelayedStopCoroutine(this, null);
        this.job = com.bumptech.glide.e_2.P0(this.scope, null, null, coroutine, 3);
    }

    @Override
    public final void stop() {
        wp.u1_2 job = this.job;
        if (job != null) {
            job.g(null);
        }
        // Clearing remaining makes any later start on this instance throw.
        this.remaining = null;
    }
}
