package app.logging;

import kotlin.jvm.functions.Function0;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;


/**
 * Logger tagged "Kermit" that works on the global log configuration.
 *
 * Writers can be added to the global configuration using [setLoggers];
 * the initial configuration is the one specified in [LoggerDefaults].
 */
public final class GlobalLogger extends Logger2 {
    @Override
    public final String getTag() {
        // The tag is fixed, whatever tag was passed to the constructor, and getTag is what debug
        // uses.
        return "Kermit";
    }

    /**
     * Adds one or more writers to the global configuration.
     *
     * @param loggers Vararg of [LogWriter] instances to attach to the global configuration.
     */
    public static void setLoggers(LogWriter... loggers) {
        // New writers are added to those already configured rather than replacing them; the
        // combined list is then assigned to the field in one step.
        MutableLogConfig conf = LoggerDefaults.defaultConfig;
        List singletonList = ArraysKt.asList(loggers);
        ArrayList list = (ArrayList) CollectionsKt.plus(conf.loggers, singletonList);
        synchronized (conf) {
            conf.loggers = list;
        }
    }

    /**
     * Logs the message built by [message] at severity 5 if the configured minimum level allows it.
     *
     * @param $this The [GlobalLogger] instance.
     * @param tag The tag identifying the source.
     * @param message Lambda producing the message.
     */
    public static void warn(GlobalLogger $this, String tag, Function0 message) {
        // Logs only when the configured minimum is at or below 5; the default level of 1 lets
        // warnings through.
        if (Integer.compare(((MutableLogConfig) $this.config).level, 5) <= 0) {
            // The message lambda runs only after the level check, so a filtered message is never
            // built.
            $this.log(5, tag, (String) message.invoke(), null);
        }
    }

    /**
     * Logs the message built by [message] at severity 4 if the configured minimum level allows it.
     *
     * @param $this The [GlobalLogger] instance.
     * @param tag The tag identifying the source.
     * @param message Lambda producing the message.
     */
    public static void info(GlobalLogger $this, String tag, Function0 message) {
        // Same rule as warn with threshold 4, so a minimum level of 5 drops info but keeps
        // warnings.
        if (Integer.compare(((MutableLogConfig) $this.config).level, 4) <= 0) {
            $this.log(4, tag, (String) message.invoke(), null);
        }
    }

    /**
     * Logs the message built by [message] at [level] if the configured minimum level allows it, on
     * the shared logger (ApiClient logs bodies it could not parse this way).
     */
    public static void log(LogLevel level, String tag, Function0<String> message) {
        if (Integer.compare(((MutableLogConfig) Logger2.global.config).level, level.getPriority()) <= 0) {
            Logger2.global.log(level.getPriority(), tag, message.invoke(), null);
        }
    }

    public GlobalLogger(LogConfig config, String tag) {
        super(config, tag);
    }
}
