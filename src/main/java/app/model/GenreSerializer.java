/*
 * Reads and writes Genre, a two-element record of category_id and name, through one shared
 * INSTANCE and a static descriptor that marks both elements as required. deserialize fills locals
 * by element index and passes the bitmask of seen indices to the Genre constructor. serialize
 * brackets Genre's own write method with begin and end structure calls, and childSerializers gives
 * a string serializer for each index.
 */
package app.model;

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

public final class GenreSerializer implements GeneratedSerializer<Genre> {
    /**
     * Declared before the static block, so it is already set when it is handed to the descriptor.
     */
    public static final GenreSerializer INSTANCE = new GenreSerializer();

    private static final SerialDescriptor descriptor;

    private GenreSerializer() {
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.Genre", INSTANCE, 2);
        // category_id becomes element 0 and name becomes element 1; deserialize and
        // childSerializers both depend on this order.
        serialDescriptor.addElement("category_id", false);
        serialDescriptor.addElement("name", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Genre deserialize(Decoder decoder) {
        int seen;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String categoryId;
        String name;
        // Each bit of seen marks an element that was read.
        if (beginStructure.decodeSequentially()) {
            categoryId = beginStructure.decodeStringElement(serialDescriptor, 0);
            name = beginStructure.decodeStringElement(serialDescriptor, 1);
            // Both elements are read in order, giving 1|2 = 3.
            seen = 3;
        } else {
            categoryId = null;
            name = null;
            boolean reading = true;
            seen = 0;
            while (reading) {
                // The loop runs until the decoder returns -1, and indices other than 0 and 1 throw
                // UnknownFieldException. For example, input that lacks name leaves name null and
                // seen at 1.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    categoryId = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    name = beginStructure.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        // Must come after the last element is read, to close the structure opened above.
        beginStructure.endStructure(serialDescriptor);
        return new Genre(seen, categoryId, name, null);
    }

    @Override
    public final void serialize(Encoder encoder, Genre genre) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Genre writes its own fields inside the structure bracketed here.
        Genre.write$Self$legacy_shared_release(genre, composite, serialDescriptor);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer<String> stringSerializer = StringSerializer.INSTANCE;
        // The same string serializer fills both slots, matching elements 0 and 1.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
