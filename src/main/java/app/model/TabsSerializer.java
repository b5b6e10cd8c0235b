/*
 * Handles Tabs, which has a single element, the list tabs, marked not optional. The list
 * serializer comes from slot 0 of the model's $childSerializers array. Decoding reads that one
 * element either directly or in a loop that stops at the end signal, with bit 0 of the mask
 * recording whether it was seen. Encoding wraps Tabs's static writer in a structure.
 */
package app.model;

import java.util.List;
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

public final class TabsSerializer implements GeneratedSerializer<Tabs> {
    public static final TabsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is set first because the descriptor constructor on the next statement receives
        // it.
        INSTANCE = new TabsSerializer();

        // The count 1 must match the single addElement call, whose index 0 is the only one
        // accepted during decoding.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.Tabs", INSTANCE, 1);
        serialDesc.addElement("tabs", false);
        descriptor = serialDesc;
    }

    private TabsSerializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Takes the same array entry that deserialize uses, so both agree on the list serializer.
        return new KSerializer[]{Tabs.$childSerializers[0]};
    }

    @Override 
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override 
    public Tabs deserialize(Decoder decoder) {
        List list;
        // bit n is set once element n has been read
        int mask;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] serializers = Tabs.$childSerializers;
        // On the sequential path the lone element is read directly, and mask 1 marks it as seen.
        if (beginStructure.decodeSequentially()) {
            list = (List) beginStructure.decodeSerializableElement(descriptor2, 0, serializers[0], null);
            mask = 1;
        } else {
            boolean reading = true;
            mask = 0;
            // If the input never names tabs, list stays null and mask stays 0, and both go to the
            // constructor as they are.
            list = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // The current list is passed as the previous value, so a repeated tabs key is
                    // decoded with the earlier list available.
                    list = (List) beginStructure.decodeSerializableElement(descriptor2, 0, serializers[0], list);
                    mask |= 1;
                } else {
                    // Any index other than -1 and 0 aborts decoding.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        beginStructure.endStructure(descriptor2);
        // The constructor gets the mask, the list and a trailing null.
        return new Tabs(mask, list, null);
    }

    public final void serialize(Encoder encoder, Tabs value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // The Tabs static writer emits the field between these structure calls.
        Tabs.write$Self$legacy_shared_release(value, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }
}
