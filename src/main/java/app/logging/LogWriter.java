package app.logging;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for outputs that log messages are written to.
 */
public abstract class LogWriter {
    /**
     * Checks if the given [severity] level is enabled for this writer.
     */
    public boolean isLoggable(int severity) {
        // Writers accept every severity unless a subclass overrides this; Logger2.log asks each
        // writer in turn, so filtering happens per writer.
        Intrinsics.checkNotNullParameter(severity, "severity");
        return true;
    }

    /**
     * Logs a message with the specified parameters.
     *
     * @param severity The severity level of the message.
     * @param message The message text.
     * @param tag A tag, usually corresponding to a component or class name.
     * @param throwable An optional throwable associated with the log entry.
     */
    public abstract void log(int severity, String message, String tag, Throwable throwable);
}
