/*
 * Stores a Duration2 as a double under a DOUBLE descriptor named TimeSpan, writing its value
 * divided by 1000 and multiplying by 1000 when reading.
 */
package serializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import time.Duration2;

public final class TimeSpanSerializer implements KSerializer {

    public static final TimeSpanSerializer INSTANCE = new TimeSpanSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("TimeSpan", PrimitiveKind.DOUBLE.INSTANCE);

    private TimeSpanSerializer() {
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // The untyped entry point wraps the raw double in a new Duration2.
        return new Duration2(deserialize_RZn16Nk(decoder));
    }

    public double deserialize_RZn16Nk(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The decoded double is multiplied by 1000, reversing the divisor applied in
        // serialize.
        return decoder.decodeDouble() * 1000;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast fails with a ClassCastException for anything other than a Duration2.
        serialize_hM_s5a0(encoder, ((Duration2) value).value);
    }

    public void serialize_hM_s5a0(Encoder encoder, double value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // For example, a value of 2500 is written as 2.5 and read back as 2500.
        encoder.encodeDouble(value / 1000);
    }
}
