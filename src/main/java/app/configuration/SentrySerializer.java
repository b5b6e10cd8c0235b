/*
 * Encodes and decodes Sentry as a four-element structure of three strings and a boolean, none of
 * them optional. The static descriptor supplies the names and indices that childSerializers,
 * deserialize and serialize share. deserialize gathers the values and a presence bitmask and
 * relies on the Sentry decoding constructor to reject any missing element. serialize always writes
 * all four.
 */
package app.configuration;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SentrySerializer implements GeneratedSerializer {
    public static final SentrySerializer INSTANCE = new SentrySerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "com.dorvevia.domain.configuration.Configuration.Logging.Sentry", INSTANCE, 4);
        // Each element is added as non-optional, matching the Sentry constructor's requirement of
        // bitmask 15.
        generatedDescriptor.addElement("dns", false);
        generatedDescriptor.addElement("environment", false);
        generatedDescriptor.addElement("release", false);
        generatedDescriptor.addElement("sendExceptionChainAsBreadcrumbs", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries must sit at their element indices: three strings, then the boolean at index 3.
        KSerializer[] serializers = new KSerializer[4];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        serializers[3] = BooleanSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Sentry deserialize(Decoder decoder) {
        SerialDescriptor descriptor = SentrySerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String dns;
        boolean sendExceptionChainAsBreadcrumbs;
        String release;
        String environment;
        // Bitmask of decoded elements.
        int seen;
        // Sequential mode reads all four elements in index order and marks them present with 15.
        if (composite.decodeSequentially()) {
            dns = composite.decodeStringElement(descriptor, 0);
            environment = composite.decodeStringElement(descriptor, 1);
            release = composite.decodeStringElement(descriptor, 2);
            sendExceptionChainAsBreadcrumbs = composite.decodeBooleanElement(descriptor, 3);
            seen = 15;
        } else {
            // The strings start as null. If an element never arrives its bit stays clear, and the
            // Sentry constructor throws before these nulls are stored.
            dns = null;
            release = null;
            environment = null;
            sendExceptionChainAsBreadcrumbs = false;
            seen = 0;
            int decoding = 1;
            while (decoding != 0) {
                int elementIndex = composite.decodeElementIndex(descriptor);
                // The nested checks handle indices 3, 2, 1 and 0 from the inside out; -1 ends the
                // loop and any other index throws. For example, release arriving before dns gives
                // seen = 4 | 1 = 5. A repeated element overwrites the earlier value.
                if (elementIndex != -1) {
                    if (elementIndex != 0) {
                        if (elementIndex != 1) {
                            if (elementIndex != 2) {
                                if (elementIndex != 3) {
                                    throw new UnknownFieldException(elementIndex);
                                }
                                sendExceptionChainAsBreadcrumbs = composite.decodeBooleanElement(descriptor, 3);
                                seen |= 8;
                                continue;
                            }
                            release = composite.decodeStringElement(descriptor, 2);
                            seen |= 4;
                            continue;
                        }
                        environment = composite.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    dns = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                decoding = 0;
            }
        }
        composite.endStructure(descriptor);
        return new Sentry(seen, dns, environment, release, sendExceptionChainAsBreadcrumbs);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Sentry value) {
        SerialDescriptor descriptor = SentrySerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Writes all four elements in index order without skipping defaults, so the output always
        // carries every bit the decoder checks.
        composite.encodeStringElement(descriptor, 0, value.dns);
        composite.encodeStringElement(descriptor, 1, value.environment);
        composite.encodeStringElement(descriptor, 2, value.release);
        composite.encodeBooleanElement(descriptor, 3, value.sendExceptionChainAsBreadcrumbs);
        composite.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /**
     * Untyped entry point of the serializer interface; a value that is not a Sentry fails the
     * cast.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (Sentry) value);
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private SentrySerializer() {}
}
