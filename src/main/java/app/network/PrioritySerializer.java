/*
 * Encodes a Priority as a one-element structure that holds its float under the serial name
 * valueDsc. Decoding works either sequentially or by reading element indices until the decoder
 * signals the end. It builds a bit mask of the elements it read and passes that mask and the value
 * to Priority's deserializing constructor. That constructor rejects a missing element or an
 * out-of-range value.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PrioritySerializer implements GeneratedSerializer {
    public static final PrioritySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PrioritySerializer prioritySerializer = new PrioritySerializer();
        INSTANCE = prioritySerializer;
        // The descriptor declares exactly one element, so index 0 is the only slot that serialize
        // and deserialize address.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.infrastructure.rest.framework.SimpleRequestData.Priority", prioritySerializer, 1);
        // false marks valueDsc as not optional, so input must contain it.
        pluginGeneratedSerialDescriptor.addElement("valueDsc", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private PrioritySerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{FloatSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (Priority) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public final void serialize(Encoder encoder, Priority value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // The float is written at index 0, which matches the single element in the descriptor.
        output.encodeFloatElement(desc, 0, value.value);
        output.endStructure(desc);
    }

    @Override
    public final Priority deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // In sequential mode element 0 is read directly and i stays at 1, which the constructor
        // reads as valueDsc having been present.
        boolean decodeSequentially = input.decodeSequentially();
        // loop flag while reading, then the bit mask of the elements that were read
        int i = 1;
        float valueDsc;
        if (decodeSequentially) {
            valueDsc = input.decodeFloatElement(desc, 0);
        } else {
            // valueDsc starts at 0 so that a structure with no element still reaches the
            // constructor, where the clear bit raises the missing-field error.
            valueDsc = 0f;
            int seen = 0;
            while (i != 0) {
                int index = input.decodeElementIndex(desc);
                // -1 is the decoder's end-of-structure index. Any other index except 0 is unknown
                // for this one-field type and throws.
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    valueDsc = input.decodeFloatElement(desc, 0);
                    // A repeated element overwrites the value, and the mask bit simply stays set.
                    seen |= 1;
                } else {
                    i = 0;
                }
            }
            // i now carries the mask: 1 if valueDsc was read, 0 otherwise.
            i = seen;
        }
        input.endStructure(desc);
        return new Priority(i, valueDsc);
    }
}
