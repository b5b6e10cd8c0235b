/*
 * Serves as the configuration block for installing one of two client plugins, chosen by id. Both
 * branches copy values from the shared ClientConfiguration into the builder they receive and
 * return Unit.
 */
package app.timeout;

import app.config.ClientConfiguration;
import app.configuration.LoggingConfiguration;

import app.logging.LoggingPluginBuilder;

import books.TimeoutPluginBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.time.Duration;
import time.DurationCalls;

// Installs either the timeout settings (id 0) or the logging settings (any other id).
public final class TimeoutInstaller implements Function1 {
    public final int id;

    public final ClientConfiguration configuration;

    public TimeoutInstaller(ClientConfiguration configuration, int id) {
        this.id = id;
        this.configuration = configuration;
    }

    @Override
    public final Object invoke(Object input) {
        Unit obj;

        switch (this.id) {
            case 0:
                obj = Unit.INSTANCE;
                {
                    // The cast requires id 0 to be paired with a timeout builder; any other
                    // builder type throws ClassCastException.
                    TimeoutPluginBuilder builder = (TimeoutPluginBuilder) input;

                    Intrinsics.checkNotNullParameter(builder, "$this$install");

                    // Each duration is converted to whole milliseconds and passed through
                    // checkMillis before it is stored, the connect timeout first and then the
                    // socket timeout.
                    Long value = DurationCalls.inWholeMilliseconds(this.configuration.timeouts.connectTimeout);
                    TimeoutPluginBuilder.checkMillis(value);
                    builder.connectTimeoutMillis = value;
                    Long value2 = DurationCalls.inWholeMilliseconds(this.configuration.timeouts.socketTimeout);
                    TimeoutPluginBuilder.checkMillis(value2);
                    builder.socketTimeoutMillis = value2;
                }
                break;
            default:
                obj = Unit.INSTANCE;
                {
                    LoggingPluginBuilder builder = (LoggingPluginBuilder) input;

                    Intrinsics.checkNotNullParameter(builder, "$this$install");
                    LoggingConfiguration logging = this.configuration.logging;
                    // Trace: logging both requests and bodies gives 1, requests without bodies
                    // gives 2, and no request logging gives 5 whatever the bodies flag says.
                    builder.logLevel = logging.logNetworkRequests ? (logging.logNetworkRequestsBodies ? 1 : 2) : 5;
                }
                break;
        }

        return obj;
    }
}
