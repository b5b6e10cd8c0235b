package time;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class DurationMillisConverter implements w5.a_2 {
    @Override
    public final Object d(Object value) {
        // Returns whole milliseconds as a boxed Long. Any fraction below one millisecond is
        // dropped, so 1.9 ms gives 1.
        return DurationCalls.inWholeMilliseconds(DurationCalls.unbox(((Duration) value)));
    }

    @Override
    public final Object e(Object value) {
        // Any Number is accepted. longValue drops a fractional part before the Duration is built.
        long longValue = ((Number) value).longValue();
        Duration.Companion companion = Duration.Companion;
        return DurationCalls.box(DurationKt.toDuration(longValue, DurationUnit.MILLISECONDS));
    }
}
