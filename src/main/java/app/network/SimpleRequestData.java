/*
 * Serializable description of an outgoing request: URL, method, headers, priority, byte estimates
 * for sending and receiving, and a display name. The public constructor always builds a GET
 * request with a fixed sent-size estimate. SimpleRequestDataSerializer calls the seven-field
 * constructor after decoding, and that constructor checks that every field was present. The static
 * serializers array supplies the enum and map serializers for the method and headers slots. The
 * other slots are null because the serializer names those serializers directly.
 */
package app.network;

import app.progress.Url;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import hashing.HashUtils;

@Serializable
public final class SimpleRequestData {
    public static final SimpleRequestDataCompanion Companion;
    /**
     * Indexed by serial element position. Only slots 1 (method) and 2 (headers) are filled, and
     * SimpleRequestDataSerializer reads exactly those two slots.
     */
    public static final KSerializer[] serializers;
    public final long expectedNumberOfBytesReceived;
    public final long expectedNumberOfBytesSent;
    public final Map headers;
    public final HttpMethod method;
    public final Priority priority;
    public final String userFacingName;
    public final Url url;

    static {
        Companion = new SimpleRequestDataCompanion();
        // Headers are serialized as a string-to-string LinkedHashMap, so decoding keeps entry
        // order.
        serializers = new KSerializer[]{null, EnumsKt.createSimpleEnumSerializer("com.dorvevia.infrastructure.rest.framework.SimpleRequestData.HttpMethod", HttpMethod.values()), new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), null, null, null, null};
    }

    /**
     * Only userFacingName is null-checked here; url, headers and priority are stored as given.
     */
    public SimpleRequestData(Url url, LinkedHashMap headers, Priority priority, long expectedNumberOfBytesReceived, String userFacingName) {
        HttpMethod method = HttpMethod.Get;
        Intrinsics.checkNotNullParameter(userFacingName, "userFacingName");
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.priority = priority;
        // fixed estimate of the request size
        this.expectedNumberOfBytesSent = 1024L;
        this.expectedNumberOfBytesReceived = expectedNumberOfBytesReceived;
        this.userFacingName = userFacingName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimpleRequestData)) {
            return false;
        }
        SimpleRequestData that = (SimpleRequestData) other;
        Url url = that.url;
        if (!Intrinsics.areEqual(this.url, url)) {
            return false;
        }
        if (this.method != that.method) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headers, that.headers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priority, that.priority)) {
            return false;
        }
        if (this.expectedNumberOfBytesSent != that.expectedNumberOfBytesSent) {
            return false;
        }
        if (this.expectedNumberOfBytesReceived != that.expectedNumberOfBytesReceived) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userFacingName, that.userFacingName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.url.value.hashCode() * 31;
        result = (this.method.hashCode() + result) * 31;
        result = (this.headers.hashCode() + result) * 31;
        // Fields are folded in the same order that equals checks them, with multiplier 31. Each
        // long is reduced to an int by XOR of its high and low halves; for example, 1024 stays
        // 1024 because its high half is 0.
        int withPriority = HashUtils.combineHash(this.priority.value, result, 31);
        long sent = this.expectedNumberOfBytesSent;
        long received = this.expectedNumberOfBytesReceived;
        return this.userFacingName.hashCode() + ((withPriority + (int) (sent ^ (sent >>> 32))) * 31 + (int) (received ^ (received >>> 32))) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SimpleRequestData(url=");
        stringBuilder.append(this.url)
                .append(", method=").append(this.method)
                .append(", headers=").append(this.headers)
                .append(", priority=").append(this.priority)
                .append(", expectedNumberOfBytesSent=").append(this.expectedNumberOfBytesSent)
                .append(", expectedNumberOfBytesReceived=").append(this.expectedNumberOfBytesReceived)
                .append(", userFacingName=").append(this.userFacingName)
                .append(")");
        return stringBuilder.toString();
    }

    public SimpleRequestData(int seen, Url url, HttpMethod method, Map headers, Priority priority, long expectedNumberOfBytesSent, long expectedNumberOfBytesReceived, String userFacingName) {
        // 127 covers the low seven bits, one per field. For example, a mask of 126 means url (bit
        // 0) was absent, and the check throws a missing-field exception.
        if (127 != (seen & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 127, SimpleRequestDataSerializer.INSTANCE.getDescriptor());
        }
        // Beyond the field mask no checks are made here; Priority already validated its own value
        // when it was decoded.
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.priority = priority;
        this.expectedNumberOfBytesSent = expectedNumberOfBytesSent;
        this.expectedNumberOfBytesReceived = expectedNumberOfBytesReceived;
        this.userFacingName = userFacingName;
    }
}
