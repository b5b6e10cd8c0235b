package app.logging;

import java.util.List;

/**
 * A mutable implementation of the [LogConfig] configuration model.
 *
 * Holds the minimum severity level and the active list of [LogWriter] instances,
 * both of which may be replaced at runtime.
 */
public final class MutableLogConfig implements LogConfig {
    /** The minimum severity level for messages to be processed. */
    public volatile int level;

    /** The list of [LogWriter] instances used to emit log messages. */
    public volatile List loggers;
}
