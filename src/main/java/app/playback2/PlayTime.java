/*
 * Immutable playing time held as whole milliseconds. Its arithmetic returns new instances, and
 * format splits the value into hours, minutes and seconds and renders one of six text styles
 * chosen by the TimeFormat ordinal. Equality and hashing use only the millisecond count.
 */
package app.playback2;

import kotlin.NoWhenBranchMatchedException;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class PlayTime {

    public final long millis;

    /**
     * Seconds are scaled by 1000 and cast, so any fraction of a millisecond is cut toward zero:
     * 1.5 gives 1500, 2.0009 gives 2000.
     */
    public PlayTime(double seconds) {
        this((long)
            (TimeUnit.SECONDS.toMillis(1) * seconds));
    }

    public PlayTime(long value) {
        this.millis = value;
    }

    public final String format(TimeFormat formatType) {
        Intrinsics.checkNotNullParameter(formatType, "formatType");
        long millis = this.millis;
        // Hours are not wrapped at a day, while minutes and seconds stay in 0..59 and leftover
        // milliseconds are dropped; 3,725,000 ms gives 1 h, 2 min, 5 s.
        long seconds = (millis / 1000) % 60;
        long minutes = (millis / 60000) % 60;
        long hours = millis / 3600000;
        String minutesToSecondsDelimiter = ":";
        String str = hours > 0 ? hours + minutesToSecondsDelimiter : "";
        // Minutes are padded to two digits only when an hour part precedes them, so 3,725,000 ms
        // is 1:02:05 in style 0 but 65,000 ms is 1:05.
        String minutesFormatted = (minutes < 10 && hours > 0 ? "0" : "") + minutes;
        String secondsFormatted = (seconds < 10 ? "0" : "") + seconds;

        switch (formatType.ordinal()) {
            case 0:
                return str + minutesFormatted + minutesToSecondsDelimiter + secondsFormatted;
            // Seconds are dropped in this style: 3,725,000 ms gives 1 hour 2 minutes.
            case 1:
                if (hours > 1) {
                    return hours + " hours " + minutes + " minutes";
                } else if (hours > 0) {
                    return hours + " hour " + minutes + " minutes";
                }
                return minutes + " minutes";
            case 2:
                StringBuilder infoBuilder = new StringBuilder();
                if (hours > 0) {
                    infoBuilder.append(hours + " hour" + (hours > 1 ? "s" : "") + " ");
                }
                if (minutes > 0) {
                    infoBuilder.append(minutes + " minute" + (minutes > 1 ? "s" : "") + " ");
                }
                // Seconds appear when nonzero or when nothing else was added, so zero gives 0
                // seconds and exactly one hour trims to 1 hour.
                if (seconds > 0 || infoBuilder.length() == 0) {
                    infoBuilder.append(seconds + " second" + (seconds == 1 ? "" : "s"));
                }
                String info = infoBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(info, "toString(...)");
                return StringsKt.trim((CharSequence) info).toString();
            case 3:
                if (hours > 1) {
                    return hours + " hrs " + minutes + " mins";
                } else if (hours > 0) {
                    return hours + " hr " + minutes + " mins";
                }
                return minutes + " mins";
            case 4:
                // Total whole minutes as a bare number: 3,725,000 ms gives 62.
                if (hours >= 1) {
                    return String.valueOf((hours * 60) + minutes);
                } else {
                    return String.valueOf(minutes);
                }
            case 5:
                double seconds2 = ((double) millis) / 1000.0;
                StringBuilder builder = new StringBuilder();
                // From one full hour the value is hours with one decimal cut, not rounded: 1 h 2
                // min gives 1.0h and 1 h 30 min gives 1.5h; from one minute it is whole minutes,
                // else whole seconds.
                if ((hours * 60) + minutes >= 60) {
                    double hrs = ((double) hours) + (((double) minutes) / 60.0);
                    builder.append((int) hrs);
                    builder.append(".");
                    builder.append((int) ((hrs - ((double) ((int) hrs))) * 10));
                    builder.append("h");
                } else if (seconds2 >= 60.0) {
                    builder.append(minutes + "m");
                } else {
                    builder.append(seconds + "s");
                }
                String builder2 = builder.toString();
                Intrinsics.checkNotNullExpressionValue(builder2, "toString(...)");
                return builder2;
            // An ordinal above 5 throws.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final PlayTime plus(PlayTime other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return new PlayTime(this.millis + other.millis);
    }

    /**
     * The time left from other up to this one (negative when other is later).
     */
    public final PlayTime minus(PlayTime other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return new PlayTime(this.millis - other.millis);
    }

    /**
     * The share this time is of other (0.5 for half); a zero other gives NaN or infinity.
     */
    public final double div(PlayTime other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return (double) this.millis / (double) other.millis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayTime)) return false;
        PlayTime that = (PlayTime) other;
        return this.millis == that.millis;
    }

    @Override
    public final int hashCode() {
        // Folds the high and low 32 bits together, the same value Long.hashCode gives.
        long j = this.millis;
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return "PlayTime(value=" + this.millis + ")";
    }
}
