/*
 * Converts a book entry with title, image_url and sku to and from CategoryDataBookInfo. title and
 * image_url are strings; sku is a list whose serializer comes from
 * CategoryDataBookInfo.$childSerializers. deserialize reads elements in fixed order or by index,
 * then hands them, with a bitmask of read elements, to the CategoryDataBookInfo constructor.
 * serialize delegates field writing to write$Self$legacy_shared_release.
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

public final class BookSerializer implements GeneratedSerializer<CategoryDataBookInfo> {
    public static final BookSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private BookSerializer() {
    }

    static {
        INSTANCE = new BookSerializer();
        // Elements are declared as title, image_url and sku, giving indexes 0, 1 and 2; these
        // names are the keys used in the encoded form.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.CategoryDataBookInfo", INSTANCE, 3);
        pluginDescriptor.addElement("title", false);
        pluginDescriptor.addElement("image_url", false);
        pluginDescriptor.addElement("sku", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = CategoryDataBookInfo.$childSerializers;
        // sku's serializer comes from entry 2 of CategoryDataBookInfo.$childSerializers, the same
        // entry deserialize uses, so encoding and decoding agree.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, serializers[2]};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final CategoryDataBookInfo deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        String title;
        String imageUrl;
        // bit n is set once element n has been read
        int seen;
        List sku;
        CompositeDecoder composite = decoder.beginStructure(desc);
        KSerializer[] serializers = CategoryDataBookInfo.$childSerializers;
        if (composite.decodeSequentially()) {
            title = composite.decodeStringElement(desc, 0);
            // seen is set to 7 before the remaining reads; if any read throws, the method exits,
            // so this early assignment never reaches a result.
            seen = 7;
            imageUrl = composite.decodeStringElement(desc, 1);
            // The decoded value is cast to a raw List.
            sku = (List) composite.decodeSerializableElement(desc, 2, serializers[2], null);
        } else {
            boolean reading = true;
            seen = 0;
            sku = null;
            imageUrl = null;
            title = null;
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                // -1 from decodeElementIndex ends the loop.
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Indexes beyond 2 have no element here, so decoding stops with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                        // The sku list read so far is passed as the previous value, so a repeated
                        // sku key reaches the list serializer with it.
                        sku = (List) composite.decodeSerializableElement(desc, 2, serializers[2], sku);
                        seen |= 4;
                    } else {
                        imageUrl = composite.decodeStringElement(desc, 1);
                        seen |= 2;
                    }
                } else {
                    title = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                }
            }
        }
        composite.endStructure(desc);
        // Example: title and sku present but not image_url gives seen 1 | 4 = 5 and a null
        // imageUrl.
        return new CategoryDataBookInfo(seen, title, imageUrl, sku, null);
    }

    @Override
    public final void serialize(Encoder encoder, CategoryDataBookInfo value) {
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        CategoryDataBookInfo.write$Self$legacy_shared_release(value, composite, desc);
        composite.endStructure(desc);
    }
}
