/*
 * Converts Rest to and from kotlinx serialization formats under a fixed seven-element descriptor.
 * Decoding gathers each element and a bit mask of which ones arrived, then passes both to Rest's
 * decoding constructor, which enforces the two required strings and fills in defaults. Encoding
 * always writes the two strings. It writes each duration only when the format asks for defaults or
 * the value differs from the default decoding would supply, so omitted elements decode to the same
 * values. The single INSTANCE is shared through Rest.Companion.
 */
package app.configuration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.time.Duration;
import time.DurationCalls;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DurationSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RestSerializer implements GeneratedSerializer {
    public static final RestSerializer INSTANCE = new RestSerializer();

    /**
     * Built once in the static block. Element index i here matches bit 1 << i in the presence mask
     * and slot i in childSerializers.
     */
    private static final SerialDescriptor descriptor;

    private RestSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must follow the descriptor: string serializers for indices 0 and 1, then
        // duration serializers for indices 2 to 6.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, DurationSerializer.INSTANCE, DurationSerializer.INSTANCE, DurationSerializer.INSTANCE, DurationSerializer.INSTANCE, DurationSerializer.INSTANCE};
    }

    @Override
    public final Rest deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = RestSerializer.descriptor;
        // The structure opened here is closed by endStructure once all elements have been read.
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        String apiUrl = null;
        String flavorHeader;
        Duration connectTimeout;
        Duration socketTimeout;
        Duration transactionRequestTimeout;
        Duration checkInterval;
        Duration stateDuration;
        int seen;
        // In sequential mode the format supplies every element in index order, so each is read
        // once directly and nothing is left to defaults.
        if (beginStructure.decodeSequentially()) {
            apiUrl = beginStructure.decodeStringElement(descriptor, 0);
            flavorHeader = beginStructure.decodeStringElement(descriptor, 1);
            connectTimeout = beginStructure.decodeSerializableElement(descriptor, 2, DurationSerializer.INSTANCE, null);
            socketTimeout = beginStructure.decodeSerializableElement(descriptor, 3, DurationSerializer.INSTANCE, null);
            transactionRequestTimeout = beginStructure.decodeSerializableElement(descriptor, 4, DurationSerializer.INSTANCE, null);
            checkInterval = beginStructure.decodeSerializableElement(descriptor, 5, DurationSerializer.INSTANCE, null);
            stateDuration = beginStructure.decodeSerializableElement(descriptor, 6, DurationSerializer.INSTANCE, null);
            // All seven elements are present.
            seen = 127;
        } else {
            flavorHeader = null;
            connectTimeout = null;
            socketTimeout = null;
            transactionRequestTimeout = null;
            checkInterval = null;
            stateDuration = null;
            seen = 0;
            boolean reading = true;
            while (reading) {
                // Elements may arrive in any order or be absent. -1 ends the loop, each known
                // index stores its value and sets bit 1 << index, and any other index throws
                // UnknownFieldException. A repeated element overwrites the earlier value, which is
                // passed in as the previous one. Example: apiUrl, flavorHeader and socketTimeout
                // give seen = 1 | 2 | 8 = 11, so Rest fills the other four durations with
                // defaults.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                switch (decodeElementIndex) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        apiUrl = beginStructure.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        flavorHeader = beginStructure.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        connectTimeout = beginStructure.decodeSerializableElement(descriptor, 2, DurationSerializer.INSTANCE, connectTimeout);
                        seen |= 4;
                        continue;
                    case 3:
                        socketTimeout = beginStructure.decodeSerializableElement(descriptor, 3, DurationSerializer.INSTANCE, socketTimeout);
                        seen |= 8;
                        continue;
                    case 4:
                        transactionRequestTimeout = beginStructure.decodeSerializableElement(descriptor, 4, DurationSerializer.INSTANCE, transactionRequestTimeout);
                        seen |= 16;
                        continue;
                    case 5:
                        checkInterval = beginStructure.decodeSerializableElement(descriptor, 5, DurationSerializer.INSTANCE, checkInterval);
                        seen |= 32;
                        continue;
                    case 6:
                        stateDuration = beginStructure.decodeSerializableElement(descriptor, 6, DurationSerializer.INSTANCE, stateDuration);
                        seen |= 64;
                        continue;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        beginStructure.endStructure(descriptor);
        // A missing apiUrl or flavorHeader is not checked here; Rest's constructor throws the
        // missing field exception when bit 0 or 1 is clear.
        return new Rest(seen, apiUrl, flavorHeader, connectTimeout, socketTimeout, transactionRequestTimeout, checkInterval, stateDuration);
    }

    public final void serialize(Encoder encoder, Rest value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = RestSerializer.descriptor;
        // Elements 0 and 1 are written unconditionally, matching their required status in the
        // descriptor.
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        beginStructure.encodeStringElement(descriptor, 0, value.apiUrl);
        beginStructure.encodeStringElement(descriptor, 1, value.flavorHeader);
        // Each optional duration is skipped when the format does not ask for defaults and the
        // value equals what Rest's decoding constructor would fill in, here 60 s.
        boolean encodeConnectTimeout = beginStructure.shouldEncodeElementDefault(descriptor, 2);
        long connectTimeout = value.connectTimeout;
        if (encodeConnectTimeout || !DurationCalls.equal(connectTimeout, DurationKt.toDuration(60, DurationUnit.SECONDS))) {
            beginStructure.encodeSerializableElement(descriptor, 2, DurationSerializer.INSTANCE, DurationCalls.box(connectTimeout));
        }
        boolean encodeSocketTimeout = beginStructure.shouldEncodeElementDefault(descriptor, 3);
        long socketTimeout = value.socketTimeout;
        if (encodeSocketTimeout || !DurationCalls.equal(socketTimeout, DurationKt.toDuration(60, DurationUnit.SECONDS))) {
            beginStructure.encodeSerializableElement(descriptor, 3, DurationSerializer.INSTANCE, DurationCalls.box(socketTimeout));
        }
        // The request timeout and check interval defaults are both 10 s, as in Rest.
        boolean encodeTransactionTimeout = beginStructure.shouldEncodeElementDefault(descriptor, 4);
        long transactionRequestTimeout = value.transactionRequestTimeout;
        if (encodeTransactionTimeout || !DurationCalls.equal(transactionRequestTimeout, DurationKt.toDuration(10, DurationUnit.SECONDS))) {
            beginStructure.encodeSerializableElement(descriptor, 4, DurationSerializer.INSTANCE, DurationCalls.box(transactionRequestTimeout));
        }
        boolean encodeCheckInterval = beginStructure.shouldEncodeElementDefault(descriptor, 5);
        long checkInterval = value.networkConnectivityChangedCheckInterval;
        if (encodeCheckInterval || !DurationCalls.equal(checkInterval, DurationKt.toDuration(10, DurationUnit.SECONDS))) {
            beginStructure.encodeSerializableElement(descriptor, 5, DurationSerializer.INSTANCE, DurationCalls.box(checkInterval));
        }
        boolean encodeStateDuration = beginStructure.shouldEncodeElementDefault(descriptor, 6);
        // The comparison target uses the locals connectTimeout, socketTimeout and
        // transactionRequestTimeout taken from value above. A state duration equal to the computed
        // one is omitted and rebuilt on decoding, so this expression must stay identical to the
        // one in Rest.
        long stateDuration = value.networkConnectivityChangedStateDuration;
        // The default state duration is derived from the three timeouts plus 30 seconds.
        if (encodeStateDuration || !DurationCalls.equal(stateDuration,
                DurationCalls.plus(DurationKt.toDuration(((Number) sm.v_2.Q1(gm.i_2.l0(new Long[]{Long.valueOf(DurationCalls.inWholeMilliseconds(connectTimeout)),
                        Long.valueOf(DurationCalls.inWholeMilliseconds(socketTimeout)),
                        Long.valueOf(DurationCalls.inWholeMilliseconds(transactionRequestTimeout))}))).longValue(), DurationUnit.MILLISECONDS),
                        DurationKt.toDuration(30, DurationUnit.SECONDS)))) {
            beginStructure.encodeSerializableElement(descriptor, 6, DurationSerializer.INSTANCE, DurationCalls.box(stateDuration));
        }
        beginStructure.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridge for the untyped serializer interface; a value that is not a Rest fails the cast
        // with ClassCastException.
        serialize(encoder, (Rest) value);
    }

    static {
        // The count 7 and the order of the addElement calls fix the indices used throughout. The
        // boolean marks an element optional, so only apiUrl and flavorHeader are required.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.domain.configuration.Configuration.Rest", INSTANCE, 7);
        pluginDescriptor.addElement("apiUrl", false);
        pluginDescriptor.addElement("flavorHeader", false);
        pluginDescriptor.addElement("connectTimeout", true);
        pluginDescriptor.addElement("socketTimeout", true);
        pluginDescriptor.addElement("transactionRequestTimeout", true);
        pluginDescriptor.addElement("networkConnectivityChangedCheckInterval", true);
        pluginDescriptor.addElement("networkConnectivityChangedStateDuration", true);
        descriptor = pluginDescriptor;
    }
}
