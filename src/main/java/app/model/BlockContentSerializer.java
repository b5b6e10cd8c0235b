/*
 * Converts BlockContent to and from kotlinx.serialization formats through one shared INSTANCE and
 * a static descriptor that lists four required elements. deserialize and serialize both work
 * against that descriptor. Reading walks element indices 0–3 into locals, then builds the object
 * with a bitmask of which indices were seen. Writing opens a structure and hands the per-field
 * work to BlockContent's own write method. childSerializers must list serializers in the same
 * index order that the descriptor and deserialize use.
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

public final class BlockContentSerializer implements GeneratedSerializer<BlockContent> {
    /**
     * Single shared instance. It is declared before the static block, so it is already set when
     * the descriptor is built with it.
     */
    public static final BlockContentSerializer INSTANCE = new BlockContentSerializer();

    private static final SerialDescriptor descriptor;

    private BlockContentSerializer() {
    }

    static {
        // Element indices follow the addElement order: content_id is 0, content_type 1, image_url
        // 2 and navigation_name 3. The false flag marks each one as not optional. Reordering these
        // calls would shift the indices that deserialize and childSerializers rely on.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.BlockContent", INSTANCE, 4);
        serialDescriptor.addElement("content_id", false);
        serialDescriptor.addElement("content_type", false);
        serialDescriptor.addElement("image_url", false);
        serialDescriptor.addElement("navigation_name", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final BlockContent deserialize(Decoder decoder) {
        // Index 1 of BlockContent's own serializer table supplies the IdType serializer.
        // childSerializers reuses the same entry, so decoding and the reported child serializers
        // agree.
        KSerializer[] childSerializers = BlockContent.$childSerializers;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String contentId = null;
        IdType contentType;
        String imageUrl;
        String navigationName;
        int seen;
        // Each bit of seen marks an element that was read.
        if (beginStructure.decodeSequentially()) {
            contentId = beginStructure.decodeStringElement(serialDescriptor, 0);
            contentType = (IdType) beginStructure.decodeSerializableElement(serialDescriptor, 1, childSerializers[1], null);
            imageUrl = beginStructure.decodeStringElement(serialDescriptor, 2);
            navigationName = beginStructure.decodeStringElement(serialDescriptor, 3);
            // Sequential decoding reads all four elements in order, so every bit is set: 1+2+4+8 =
            // 15.
            seen = 15;
        } else {
            contentType = null;
            imageUrl = null;
            navigationName = null;
            boolean reading = true;
            seen = 0;
            while (reading) {
                // -1 means the decoder has no more elements, and any index outside 0–3 is rejected
                // with UnknownFieldException. Elements may arrive in any order. An element that
                // never arrives leaves its local null and its bit clear.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    contentId = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    // The contentType already read is passed as the previous value, so a repeated
                    // key gives the child serializer the earlier result rather than null.
                    contentType = (IdType) beginStructure.decodeSerializableElement(serialDescriptor, 1, childSerializers[1], contentType);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    imageUrl = beginStructure.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                } else if (decodeElementIndex == 3) {
                    navigationName = beginStructure.decodeStringElement(serialDescriptor, 3);
                    seen |= 8;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        // Closes the structure opened by beginStructure and must follow the last element read.
        beginStructure.endStructure(serialDescriptor);
        // Example: a loop that reads only content_id and image_url yields seen = 1|4 = 5, with
        // contentType and navigationName left null.
        return new BlockContent(seen, contentId, contentType, imageUrl, navigationName, null);
    }

    @Override
    public final void serialize(Encoder encoder, BlockContent blockContent) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // BlockContent writes its own fields; the begin and end calls around it must stay paired.
        BlockContent.write$Self$legacy_shared_release(blockContent, composite, serialDescriptor);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = BlockContent.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, childSerializers[1], stringSerializer, stringSerializer};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Falls back to the GeneratedSerializer default implementation.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
