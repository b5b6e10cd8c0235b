/*
 * Stores a PlayTime as a float under a FLOAT descriptor named Runtime, counting the value in units
 * of StatusNotifier.minutes(1). serialize divides millis by that factor, and deserialize
 * multiplies back and truncates toward zero to a long.
 */
package serializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.playback2.PlayTime;

import app.worker.StatusNotifier;

import kotlin.jvm.internal.Intrinsics;

public final class RuntimeSerializer implements KSerializer {

    public static final RuntimeSerializer INSTANCE = new RuntimeSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Runtime", PrimitiveKind.FLOAT.INSTANCE);

    private RuntimeSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        serialize(encoder, (PlayTime) obj);
    }

    @Override
    public PlayTime deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The product is computed in float, so large values lose precision before the cast; for
        // example, a decoded 0.5 becomes half of minutes(1), with any fraction dropped.
        return new PlayTime((long) (decoder.decodeFloat() * (long) StatusNotifier.minutes(1)));
    }

    public void serialize(Encoder encoder, PlayTime value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeFloat((float) value.millis / (long) StatusNotifier.minutes(1));
    }
}
