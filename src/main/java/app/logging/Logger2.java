package app.logging;

import java.util.Iterator;

import runtime.KotlinArrays;


import kotlin.jvm.internal.Intrinsics;

/**
 * A logger that forwards messages to the writers of its configuration.
 *
 * The logger is configured with a [LogConfig] instance that defines the
 * minimum severity level and the registered [LogWriter] instances.
 *
 * @param config The configuration containing minimum severity and active writers.
 * @param tag The tag used to identify the source of the log.
 */
public class Logger2 {
    /**
     * debug and log cast this to MutableLogConfig, so any other LogConfig implementation fails
     * with a ClassCastException there.
     */
    public final LogConfig config;
    public final String tag;

    /**
     * Subclasses may override this; debug reads the tag through it, so GlobalLogger always logs
     * under its fixed tag.
     */
    public String getTag() {
        return this.tag;
    }

    public Logger2(LogConfig config, String tag) {
        KotlinArrays.requireParameter(config, "config");
        KotlinArrays.requireParameter(tag, "tag");
        this.config = config;
        this.tag = tag;
    }

    /**
     * Logs a debug-level message with a throwable.
     */
    public final void debug(String message, Throwable throwable) {
        // Unlike log, debug requires a throwable.
        KotlinArrays.requireParameter(throwable, "throwable");
        if (Integer.compare(((MutableLogConfig) this.config).level, 2) <= 0) {
            log(2, getTag(), message, throwable);
        }
    }

    /**
     * Logs an info-level (3) message; the text is built only when info messages pass the level.
     */
    public final void i(kotlin.jvm.functions.Function0<String> message) {
        if (Integer.compare(((MutableLogConfig) this.config).level, 3) <= 0) {
            log(3, getTag(), message.invoke(), null);
        }
    }

    /** Whether debug-level (2) messages pass the configured level (Kotlin callers: isDebug). */
    public final boolean isDebug() {
        return Integer.compare(((MutableLogConfig) this.config).level, 2) <= 0;
    }

    /** Whether info-level (3) messages pass the configured level (Kotlin callers: isInfo). */
    public final boolean isInfo() {
        return Integer.compare(((MutableLogConfig) this.config).level, 3) <= 0;
    }

    /** Logs a debug-level (2) message without a throwable. */
    public final void debug(String message) {
        if (isDebug()) {
            log(2, getTag(), message, null);
        }
    }

    /** Logs an info-level (3) message. */
    public final void info(String message) {
        if (isInfo()) {
            log(3, getTag(), message, null);
        }
    }

    /**
     * Logs an error-level (5) message with its throwable.
     */
    public final void e(String message, Throwable throwable) {
        if (Integer.compare(((MutableLogConfig) this.config).level, 5) <= 0) {
            log(5, getTag(), message, throwable);
        }
    }

    /**
     * Logs a message to all writers that match the specified [severity].
     *
     * @param severity The severity level of the message.
     * @param tag The tag to be used by each writer.
     * @param message The message text.
     * @param throwable The throwable associated with the log.
     */
    public final void log(int severity, String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(severity, "severity");
        KotlinArrays.requireParameter(tag, "tag");
        KotlinArrays.requireParameter(message, "message");
        // The volatile list is read once per call; a list assigned by setLoggers during the loop
        // is only seen by the next call.
        Iterator it = ((MutableLogConfig) this.config).loggers.iterator();
        while (it.hasNext()) {
            LogWriter next = (LogWriter) it.next();
            if (next.isLoggable(severity)) {
                next.log(severity, message, tag, throwable);
            }
        }
    }

    /** The shared logger using the default configuration. */
    public static final GlobalLogger global = new GlobalLogger(LoggerDefaults.defaultConfig, "Kermit");
}
