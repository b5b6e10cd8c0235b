/*
 * Reads and writes SkusRequest, whose single required element skus is a list decoded with the
 * serializer at index 0 of SkusRequest's own table. deserialize fills that one local and passes a
 * one-bit mask to the constructor. serialize brackets SkusRequest's own write method with begin
 * and end structure calls.
 */
package app.model;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SkusRequestSerializer implements GeneratedSerializer<SkusRequest> {
    /**
     * Set before the static block runs, so the descriptor receives a non-null serializer.
     */
    public static final SkusRequestSerializer INSTANCE = new SkusRequestSerializer();

    private static final SerialDescriptor descriptor;

    private SkusRequestSerializer() {
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.SkusRequest", INSTANCE, 1);
        // skus is element 0, the only index that deserialize accepts.
        serialDescriptor.addElement("skus", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final SkusRequest deserialize(Decoder decoder) {
        KSerializer[] childSerializers = SkusRequest.$childSerializers;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        List skus;
        int seen;
        // Each bit of seen marks an element that was read.
        if (beginStructure.decodeSequentially()) {
            skus = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], null);
            // Sequential decoding reads the single element, so the mask is 1.
            seen = 1;
        } else {
            skus = null;
            boolean reading = true;
            seen = 0;
            while (reading) {
                // -1 ends the loop, and any index other than 0 throws UnknownFieldException. An
                // empty object therefore yields skus null and seen 0. A repeated skus key passes
                // the list already read as the previous value.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    skus = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], skus);
                    seen |= 1;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        // Closes the structure and must come after the last element is read.
        beginStructure.endStructure(serialDescriptor);
        return new SkusRequest(seen, skus, null);
    }

    @Override
    public final void serialize(Encoder encoder, SkusRequest skusRequest) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // SkusRequest writes its own field inside this structure.
        SkusRequest.write$Self$legacy_shared_release(skusRequest, composite, serialDescriptor);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reuses the same list serializer that deserialize takes from SkusRequest's table, so both
        // handle element 0 the same way.
        return new KSerializer[]{SkusRequest.$childSerializers[0]};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
