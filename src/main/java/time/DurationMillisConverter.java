/*
 * Column adapter for kotlin Durations. encode unboxes the Duration and passes it to
 * DurationCalls.inWholeMilliseconds. decode reads the stored number as a long and builds that many
 * milliseconds, so 2500 becomes 2.5 seconds.
 */
package time;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class DurationMillisConverter implements app.cash.sqldelight.ColumnAdapter {
    @Override
    public final Object encode(Object value) {
        return DurationCalls.inWholeMilliseconds(DurationCalls.unbox(((Duration) value)));
    }

    @Override
    public final Object decode(Object value) {
        long longValue = ((Number) value).longValue();
        Duration.Companion companion = Duration.Companion;
        return DurationCalls.box(DurationKt.toDuration(longValue, DurationUnit.MILLISECONDS));
    }
}
