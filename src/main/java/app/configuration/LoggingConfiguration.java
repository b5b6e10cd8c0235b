/*
 * Holds ten logging settings, nine flags and an optional Sentry value, as an immutable
 * serializable value. One constructor serves deserialization and rejects a presence mask that
 * lacks any field. The other builds a value in code with three of the flags forced off. equals,
 * hashCode and toString all cover the same ten fields, so two values compare equal only when every
 * field matches.
 */
package app.configuration;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import runtime.KotlinArrays;

@Serializable
public final class LoggingConfiguration {
    public static final LoggingCompanion Companion = new LoggingCompanion();

    /**
     * Defines if a default kermit logger should be included.
     */
    public final boolean includeDefaultKermitLogger;

    /**
     * Defines if network requests should be logged.
     */
    public final boolean logNetworkRequests;

    /**
     * Defines if the bodies of network requests should be logged.
     */
    public final boolean logNetworkRequestsBodies;

    /**
     * Defines if expected exceptions should be logged.
     */
    public final boolean logExpectedExceptions;

    /**
     * Defines if events should be logged.
     */
    public final boolean logEvents;

    /**
     * Defines if use cases should be logged.
     */
    public final boolean logUseCases;

    /**
     * Defines if events of observable use cases should be logged.
     */
    public final boolean logObservableUseCaseEvents;

    /**
     * Defines if details of expected exceptions should be logged.
     */
    public final boolean logDetailsOfExpectedExceptions;

    /**
     * Defines if unhandled exceptions should be caught.
     */
    public final boolean catchUnhandledExceptions;

    /**
     * Sentry settings; may be null.
     */
    public final Sentry sentry;

    /**
     * Takes a presence mask plus every field value. The values are copied as given, and no
     * defaults are substituted here for absent fields.
     */
    public LoggingConfiguration(int seen, boolean includeDefaultKermitLogger, boolean logNetworkRequests, boolean logNetworkRequestsBodies, boolean logExpectedExceptions, boolean logEvents, boolean logUseCases, boolean logObservableUseCaseEvents, boolean logDetailsOfExpectedExceptions, boolean catchUnhandledExceptions, Sentry sentry) {
        // 1023 has its ten low bits set, one per field, so all ten must be marked. For example,
        // seen 511 gives 511 & 1023 = 511, which is not 1023, so throwMissingFieldException is
        // called with the serializer's descriptor.
        if (1023 != (seen & 1023)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1023, LoggingSerializer.INSTANCE.getDescriptor());
        }
        this.includeDefaultKermitLogger = includeDefaultKermitLogger;
        this.logNetworkRequests = logNetworkRequests;
        this.logNetworkRequestsBodies = logNetworkRequestsBodies;
        this.logExpectedExceptions = logExpectedExceptions;
        this.logEvents = logEvents;
        this.logUseCases = logUseCases;
        this.logObservableUseCaseEvents = logObservableUseCaseEvents;
        this.logDetailsOfExpectedExceptions = logDetailsOfExpectedExceptions;
        this.catchUnhandledExceptions = catchUnhandledExceptions;
        this.sentry = sentry;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoggingConfiguration)) {
            return false;
        }
        LoggingConfiguration loggingConfiguration = (LoggingConfiguration) obj;
        boolean other = loggingConfiguration.includeDefaultKermitLogger;
        // The nine flags are compared with !=. sentry goes through KotlinArrays.areEqual rather
        // than sentry.equals, so this line never calls a method on a null sentry itself.
        if (this.includeDefaultKermitLogger != other || this.logNetworkRequests != loggingConfiguration.logNetworkRequests || this.logNetworkRequestsBodies != loggingConfiguration.logNetworkRequestsBodies || this.logExpectedExceptions != loggingConfiguration.logExpectedExceptions || this.logEvents != loggingConfiguration.logEvents || this.logUseCases != loggingConfiguration.logUseCases || this.logObservableUseCaseEvents != loggingConfiguration.logObservableUseCaseEvents || this.logDetailsOfExpectedExceptions != loggingConfiguration.logDetailsOfExpectedExceptions || this.catchUnhandledExceptions != loggingConfiguration.catchUnhandledExceptions || !KotlinArrays.areEqual(this.sentry, loggingConfiguration.sentry)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier fold over the fields in declaration order, with 1231 for
        // true and 1237 for false as Boolean.hashCode does. The sum is multiplied by 31 once more
        // so the sentry hash can be added, and int overflow wraps silently.
        int i = (((((((((((((((((this.includeDefaultKermitLogger ? 1231 : 1237) * 31) + (this.logNetworkRequests ? 1231 : 1237)) * 31) + (this.logNetworkRequestsBodies ? 1231 : 1237)) * 31) + (this.logExpectedExceptions ? 1231 : 1237)) * 31) + (this.logEvents ? 1231 : 1237)) * 31) + (this.logUseCases ? 1231 : 1237)) * 31) + (this.logObservableUseCaseEvents ? 1231 : 1237)) * 31) + (this.logDetailsOfExpectedExceptions ? 1231 : 1237)) * 31) + (this.catchUnhandledExceptions ? 1231 : 1237)) * 31;
        Sentry sentry2 = this.sentry;
        // A null sentry adds 0, so it still yields a stable hash.
        return i + (sentry2 == null ? 0 : sentry2.hashCode());
    }

    public final String toString() {
        // The text starts with "Logging(" rather than the class name and shows sentry through its
        // own toString, or null.
        return "Logging(includeDefaultKermitLogger=" + this.includeDefaultKermitLogger + ", logNetworkRequests=" + this.logNetworkRequests + ", logNetworkRequestsBodies=" + this.logNetworkRequestsBodies + ", logExpectedExceptions=" + this.logExpectedExceptions + ", logEvents=" + this.logEvents + ", logUseCases=" + this.logUseCases + ", logObservableUseCaseEvents=" + this.logObservableUseCaseEvents + ", logDetailsOfExpectedExceptions=" + this.logDetailsOfExpectedExceptions + ", catchUnhandledExceptions=" + this.catchUnhandledExceptions + ", sentry=" + this.sentry + ")";
    }

    /**
     * Seven-argument constructor for code use. logUseCases, logObservableUseCaseEvents and
     * logDetailsOfExpectedExceptions cannot be set here and are always false. No presence check
     * runs.
     */
    public LoggingConfiguration(boolean includeDefaultKermitLogger, boolean logNetworkRequests, boolean logNetworkRequestsBodies, boolean logExpectedExceptions, boolean logEvents, boolean catchUnhandledExceptions, Sentry sentry2) {
        this.includeDefaultKermitLogger = includeDefaultKermitLogger;
        this.logNetworkRequests = logNetworkRequests;
        this.logNetworkRequestsBodies = logNetworkRequestsBodies;
        this.logExpectedExceptions = logExpectedExceptions;
        this.logEvents = logEvents;
        this.logUseCases = false;
        this.logObservableUseCaseEvents = false;
        this.logDetailsOfExpectedExceptions = false;
        this.catchUnhandledExceptions = catchUnhandledExceptions;
        this.sentry = sentry2;
    }
}
