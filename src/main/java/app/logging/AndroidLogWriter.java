package app.logging;

import android.util.Log;

import kotlin.NoWhenBranchMatchedException;

import runtime.KotlinArrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [LogWriter] implementation that outputs messages to the Android system log
 * using [android.util.Log].
 *
 * Each log entry is dispatched with the Android priority matching its severity.
 * If a throwable is passed, its stack trace is printed on a separate line with
 * the same tag and priority.
 *
 * @see LogWriter for the base class
 */
public final class AndroidLogWriter extends LogWriter {
    public AndroidLogWriter() { }

    /**
     * Logs the given [message] to [android.util.Log] using the specified [severity],
     * [tag], and optional [throwable].
     *
     * If [throwable] is not null, its stack trace is printed on a separate line
     * with the same tag and priority.
     *
     * @param severity The severity level of the message.
     * @param message The message to be logged.
     * @param tag A tag identifying the origin of the log entry.
     * @param throwable An optional throwable whose stack trace will also be logged.
     */
    @Override
    public final void log(int severity, String message, String tag, Throwable throwable) {
        Intrinsics.checkNotNullParameter(severity, "severity");
        KotlinArrays.requireParameter(message, "message");
        KotlinArrays.requireParameter(tag, "tag");
        // The message is written first; a stack trace, if present, follows as a second entry with
        // the same tag and priority.
        Log.println(toAndroidPriority(severity), tag, message);
        if (throwable != null) {
            Log.println(toAndroidPriority(severity), tag, KotlinArrays.stackTraceOf(throwable));
        }

    }

    /**
     * Maps a severity from 1 to 6 to the Android priorities VERBOSE (2) to ASSERT (7).
     */
    public static int toAndroidPriority(int severity) {
        // a severity of 0 is rejected like a missing value
        if (severity == 0) {
            // Throwing null raises a NullPointerException, so a zero severity fails the same way a
            // missing argument does.
            throw null;
        }
        // Each severity maps to the Android priority one above it, e.g. severity 5 gives 6 (ERROR)
        // and severity 6 gives 7 (ASSERT); any other value throws.
        switch (severity) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
