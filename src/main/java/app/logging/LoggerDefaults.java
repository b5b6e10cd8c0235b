package app.logging;

import java.util.List;

import results.CoroutineResults;

/**
 * Default configuration values used by the global logger.
 *
 * This object defines the baseline severity level and the list of [LogWriter] instances
 * the global logger starts with.
 */
public abstract class LoggerDefaults {
    public static final MutableLogConfig defaultConfig;

    static {
        // The Android log writer is the only initial output.
        List singletonList = CoroutineResults.singletonList(new AndroidLogWriter());
        MutableLogConfig mutableLogConfig = new MutableLogConfig();
        // Level 1 is the lowest severity, so no message is filtered by default.
        mutableLogConfig.level = 1;
        mutableLogConfig.loggers = singletonList;
        defaultConfig = mutableLogConfig;
    }
}
