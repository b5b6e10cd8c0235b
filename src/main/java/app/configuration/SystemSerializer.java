/*
 * Converts the package's System settings, which carry one eventExpiration duration, to and from
 * kotlinx serialization formats. Encoding writes the duration only when the format asks for
 * defaults or the value differs from one day. Decoding records in a one-bit mask whether the
 * element arrived and hands the mask and the value to System's constructor. The descriptor built
 * in the static block declares that single optional element at index 0.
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

public final class SystemSerializer implements GeneratedSerializer {

    public static final SystemSerializer INSTANCE = new SystemSerializer();

    private static final SerialDescriptor descriptor;

    private SystemSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{DurationSerializer.INSTANCE};
    }

    public final void serialize(Encoder encoder, System value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = SystemSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // Example: with defaults not requested, an expiration of exactly one day is left out and
        // any other value, say two days, is written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || !DurationCalls.equal(value.eventExpiration, DurationKt.toDuration(1, DurationUnit.DAYS))) {
            beginStructure.encodeSerializableElement(descriptor, 0, DurationSerializer.INSTANCE, DurationCalls.box(value.eventExpiration));
        }
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final System deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = SystemSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // Starts at 1 for sequential mode, where the element is read unconditionally. The
        // incremental path resets it to 0 and sets it only when index 0 arrives.
        int seen = 1;
        Duration eventExpiration = null;
        if (beginStructure.decodeSequentially()) {
            eventExpiration = beginStructure.decodeSerializableElement(descriptor, 0, DurationSerializer.INSTANCE, null);
        } else {
            boolean reading = true;
            seen = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                // -1 ends decoding and any index other than 0 throws UnknownFieldException. A
                // repeated index 0 overwrites the earlier value, which is passed in as the
                // previous one.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else {
                    if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    eventExpiration = beginStructure.decodeSerializableElement(descriptor, 0, DurationSerializer.INSTANCE, eventExpiration);
                    seen |= 1;
                }
            }
        }
        beginStructure.endStructure(descriptor);
        // When the element never arrived, eventExpiration is still null and seen is 0.
        return new System(seen, eventExpiration);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridge for the untyped interface; a value that is not a System fails the cast.
        serialize(encoder, (System) value);
    }

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.domain.configuration.Configuration.System", INSTANCE, 1);
        pluginDescriptor.addElement("eventExpiration", true);
        descriptor = pluginDescriptor;
    }
}
