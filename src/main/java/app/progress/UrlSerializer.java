/*
 * Serializer for Url with one required string element named value. The single instance and the
 * descriptor are set up statically. deserialize reads the element either sequentially or by index
 * and records it in a one-bit mask. serialize writes it back inside one structure. The Url
 * constructor rejects a mask that lacks the bit.
 */
package app.progress;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class UrlSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * This initializer runs before the static block below, in textual order, so INSTANCE is
     * non-null when the descriptor receives it.
     */
    public static final UrlSerializer INSTANCE = new UrlSerializer();

    static {
        PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.dorvevia.domain.util.Url", INSTANCE, 1);
        // false marks value as not optional, matching the mask 1 that Url requires.
        descriptor2.addElement("value", false);
        descriptor = descriptor2;
    }

    private UrlSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Untyped interface bridge; a value that is not a Url fails the cast with
        // ClassCastException.
        serialize(encoder, (Url) value);
    }

    @Override
    public final Url deserialize(Decoder decoder) {
        int i;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        String str = null;
        // Sequential mode reads element 0 directly and sets the mask to 1.
        if (beginStructure.decodeSequentially()) {
            i = 1;
            str = beginStructure.decodeStringElement(descriptor2, 0);
        } else {
            // each bit of seenMask marks an element that was read
            int seenMask = 0;
            boolean reading = true;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // -1, CompositeDecoder.DECODE_DONE, ends the loop.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    str = beginStructure.decodeStringElement(descriptor2, 0);
                    seenMask |= 1;
                } else {
                    // Any index other than 0 is an unknown field and aborts decoding.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // The mask stays 0 if value never appeared, which makes the Url constructor throw; a
            // repeated value leaves the mask at 1 with the last string read.
            i = seenMask;
        }
        // The structure is closed before the Url is built.
        beginStructure.endStructure(descriptor2);
        return new Url(i, str);
    }

    public final void serialize(Encoder encoder, Url value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // The single element is written at index 0, the same index deserialize reads.
        beginStructure.encodeStringElement(descriptor2, 0, value.value);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
