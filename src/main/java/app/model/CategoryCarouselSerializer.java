/*
 * Converts CategoryCarousel values to and from any kotlinx.serialization format through one shared
 * instance and a three-element descriptor built in the static block. Decoding reads name,
 * category_id and content either in fixed order or by element index. It records which elements
 * arrived in a bitmask and hands the values plus the mask to the CategoryCarousel constructor.
 * Encoding opens a structure and leaves the per-element writes to a static method on
 * CategoryCarousel. Element indices 0 to 2 tie together the descriptor, the child serializer
 * array, the decode branches and the mask bits, so they must change together.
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
import kotlinx.serialization.internal.StringSerializer;

public final class CategoryCarouselSerializer implements GeneratedSerializer {
    /**
     * Single shared instance; the constructor is private, so callers and the descriptor all use
     * this one object.
     */
    public static final CategoryCarouselSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private CategoryCarouselSerializer() {
    }

    @Override
    public CategoryCarousel deserialize(Decoder decoder) {
        String categoryId;
        String name;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // Only slot 2 of the model's shared serializer array is read here, for the list element;
        // the two strings use the decoder's built-in string reads.
        KSerializer[] childSerializers = CategoryCarousel.$childSerializers;
        List content = null;
        // Each bit marks an element that was present in the input.
        int seenFields = 0;
        // A true result means the format supplies every element in descriptor order, so all three
        // are read without index lookup and the mask is set to 7, bits 0 to 2.
        if (composite.decodeSequentially()) {
            name = composite.decodeStringElement(serialDescriptor, 0);
            categoryId = composite.decodeStringElement(serialDescriptor, 1);
            content = (List) composite.decodeSerializableElement(serialDescriptor, 2, childSerializers[2], null);
            seenFields = 7;
        } else {
            boolean decoding = true;
            String decodedName = null;
            String decodedCategoryId = null;
            while (decoding) {
                // Returns the next element's index in whatever order the input holds it, or -1
                // once the structure is exhausted.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    decodedName = composite.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    decodedCategoryId = composite.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                } else if (index != 2) {
                    throw new UnknownFieldException(index);
                } else {
                    // The list read so far is passed as the previous value, so a repeated content
                    // element can be merged by the library rather than starting over.
                    content = (List) composite.decodeSerializableElement(serialDescriptor, 2, childSerializers[2], content);
                    seenFields |= 4;
                }
            }
            // Elements absent from the input stay null here, and their bits stay clear in the
            // mask.
            name = decodedName;
            categoryId = decodedCategoryId;
        }
        composite.endStructure(serialDescriptor);
        // Example: input holding only name and content gives mask 1 | 4 = 5 with categoryId null;
        // the constructor receives the mask alongside the values.
        return new CategoryCarousel(seenFields, name, categoryId, content, null);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (CategoryCarousel) value);
    }

    public void serialize(Encoder encoder, CategoryCarousel categoryCarousel) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        CategoryCarousel.write$Self$legacy_shared_release(categoryCarousel, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] carouselSerializers = CategoryCarousel.$childSerializers;
        // Order matches element indices: two string serializers for name and category_id, then the
        // list serializer taken from the model's array.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, carouselSerializers[2]};
    }

    static {
        CategoryCarouselSerializer carouselSerializer = new CategoryCarouselSerializer();
        INSTANCE = carouselSerializer;
        // INSTANCE is assigned first because the descriptor keeps a reference to this serializer;
        // the count 3 must equal the addElement calls below, whose false flags mark every element
        // as required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("CategoryCarousel", carouselSerializer, 3);
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("category_id", false);
        serialDescriptor.addElement("content", false);
        descriptor = serialDescriptor;
    }
}
