/*
 * Holds REST client settings: a server URL, a flavor header value and five durations stored as raw
 * kotlin Duration longs. One constructor serves RestSerializer. It takes a presence mask and fills
 * each absent optional duration with a default. The other constructor builds settings in code from
 * a header and a request timeout. The connectivity state duration defaults to a value computed
 * from the three timeouts, so RestSerializer repeats that computation when it decides whether to
 * write the element. Equality and hashing cover all seven fields.
 */
package app.configuration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.time.Duration;
import time.DurationCalls;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Rest {
    public static final RestCompanion Companion = new RestCompanion();

    public final String apiUrl;
    public final String flavorHeader;
    public final long connectTimeout;
    public final long socketTimeout;
    public final long transactionRequestTimeout;
    public final long networkConnectivityChangedCheckInterval;
    public final long networkConnectivityChangedStateDuration;

    // Bits of seen tell which elements were present in the decoded input; the first two are required.
    public Rest(int seen, String apiUrl, String flavorHeader, Duration connectTimeout, Duration socketTimeout, Duration transactionRequestTimeout, Duration networkConnectivityChangedCheckInterval, Duration networkConnectivityChangedStateDuration) {
        // Bits 0 and 1 (mask 3) belong to apiUrl and flavorHeader. If either is clear, for
        // instance seen = 1 when flavorHeader is absent, the missing field exception is raised
        // with the received mask, the required mask 3 and RestSerializer's descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, RestSerializer.INSTANCE.getDescriptor());
        }
        this.apiUrl = apiUrl;
        this.flavorHeader = flavorHeader;
        // Bits 2 to 6 follow descriptor indices 2 to 6. A clear bit selects the default, so the
        // matching Duration argument, null in that case, is never unboxed. Defaults are 60 s for
        // the connect and socket timeouts and 10 s for the request timeout.
        this.connectTimeout = (seen & 4) == 0 ? DurationKt.toDuration(60, DurationUnit.SECONDS) : DurationCalls.unbox(connectTimeout);
        this.socketTimeout = (seen & 8) == 0 ? DurationKt.toDuration(60, DurationUnit.SECONDS) : DurationCalls.unbox(socketTimeout);
        this.transactionRequestTimeout = (seen & 16) == 0 ? DurationKt.toDuration(10, DurationUnit.SECONDS) : DurationCalls.unbox(transactionRequestTimeout);
        // The check interval defaults to 10 s. The state duration assigned next reads the three
        // timeout fields set above, so it must stay after them. Each timeout goes in as whole
        // milliseconds, the result is read back as milliseconds, and 30 s is added; an explicit
        // decoded value is used as is.
        this.networkConnectivityChangedCheckInterval = (seen & 32) == 0 ? DurationKt.toDuration(10, DurationUnit.SECONDS) : DurationCalls.unbox(networkConnectivityChangedCheckInterval);
        // Without an explicit value, the state duration is derived from the three timeouts plus 30 seconds.
        this.networkConnectivityChangedStateDuration = (seen & 64) == 0
                ? DurationCalls.plus(DurationKt.toDuration(((Number) sm.v_2.Q1(gm.i_2.l0(new Long[]{Long.valueOf(DurationCalls.inWholeMilliseconds(this.connectTimeout)),
                        Long.valueOf(DurationCalls.inWholeMilliseconds(this.socketTimeout)),
                        Long.valueOf(DurationCalls.inWholeMilliseconds(this.transactionRequestTimeout))}))).longValue(), DurationUnit.MILLISECONDS),
                        DurationKt.toDuration(30, DurationUnit.SECONDS))
                : DurationCalls.unbox(networkConnectivityChangedStateDuration);
    }

    /**
     * apiUrl is the literal unless the system property app.rest.apiUrl names another server. The
     * connect and socket timeouts are 60 s and the check interval is 10 s,
     * matching the decoding defaults.
     */
    public Rest(String flavorHeader, Duration requestTimeout) {
        // The locals are computed before any field is set because stateDuration needs all three
        // timeouts. It uses the same expression RestSerializer.serialize compares against, so a
        // state duration built here is treated there as the default.
        long transactionRequestTimeout = DurationCalls.unbox(requestTimeout);
        DurationUnit unit = DurationUnit.SECONDS;
        long connectTimeout = DurationKt.toDuration(60, unit);
        long socketTimeout = DurationKt.toDuration(60, unit);
        long checkInterval = DurationKt.toDuration(10, unit);
        long stateDuration = DurationCalls.plus(DurationKt.toDuration(((Number) sm.v_2.Q1(gm.i_2.l0(new Long[]{Long.valueOf(DurationCalls.inWholeMilliseconds(connectTimeout)),
                Long.valueOf(DurationCalls.inWholeMilliseconds(socketTimeout)),
                Long.valueOf(DurationCalls.inWholeMilliseconds(transactionRequestTimeout))}))).longValue(), DurationUnit.MILLISECONDS),
                DurationKt.toDuration(30, unit));
        // java.lang is written out because the package's own System class, the one
        // SystemSerializer handles, would otherwise shadow it here.
        this.apiUrl = java.lang.System.getProperty("app.rest.apiUrl", "https://app.example/v2/");
        this.flavorHeader = flavorHeader;
        this.connectTimeout = connectTimeout;
        this.socketTimeout = socketTimeout;
        this.transactionRequestTimeout = transactionRequestTimeout;
        this.networkConnectivityChangedCheckInterval = checkInterval;
        this.networkConnectivityChangedStateDuration = stateDuration;
    }

    @Override
    public String toString() {
        // Durations are rendered through DurationCalls.string rather than as the raw longs the
        // fields hold.
        String connectTimeoutText = DurationCalls.string(this.connectTimeout);
        String socketTimeoutText = DurationCalls.string(this.socketTimeout);
        String transactionTimeoutText = DurationCalls.string(this.transactionRequestTimeout);
        String checkIntervalText = DurationCalls.string(this.networkConnectivityChangedCheckInterval);
        return "Rest(apiUrl=" + this.apiUrl + ", flavorHeader=" + this.flavorHeader + ", connectTimeout=" + connectTimeoutText + ", socketTimeout=" + socketTimeoutText + ", transactionRequestTimeout=" + transactionTimeoutText + ", networkConnectivityChangedCheckInterval=" + checkIntervalText + ", networkConnectivityChangedStateDuration=" + DurationCalls.string(this.networkConnectivityChangedStateDuration) + ")";
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the seven fields in declaration order, with durations hashed
        // through DurationCalls.hash. It must stay consistent with equals below.
        int result = ((this.apiUrl.hashCode() * 31) + this.flavorHeader.hashCode()) * 31;
        result = (((result + DurationCalls.hash(this.connectTimeout)) * 31) + DurationCalls.hash(this.socketTimeout)) * 31;
        result = (((result + DurationCalls.hash(this.transactionRequestTimeout)) * 31) + DurationCalls.hash(this.networkConnectivityChangedCheckInterval)) * 31;
        return result + DurationCalls.hash(this.networkConnectivityChangedStateDuration);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rest)) {
            return false;
        }
        Rest rest = (Rest) other;
        // Strings compare by value through Intrinsics.areEqual. Durations are compared through
        // DurationCalls.equal, and only after both strings match.
        if (!Intrinsics.areEqual(this.apiUrl, rest.apiUrl) || !Intrinsics.areEqual(this.flavorHeader, rest.flavorHeader)) {
            return false;
        }
        return DurationCalls.equal(this.connectTimeout, rest.connectTimeout)
                && DurationCalls.equal(this.socketTimeout, rest.socketTimeout)
                && DurationCalls.equal(this.transactionRequestTimeout, rest.transactionRequestTimeout)
                && DurationCalls.equal(this.networkConnectivityChangedCheckInterval, rest.networkConnectivityChangedCheckInterval)
                && DurationCalls.equal(this.networkConnectivityChangedStateDuration, rest.networkConnectivityChangedStateDuration);
    }
}
