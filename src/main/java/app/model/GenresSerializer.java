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

public final class GenresSerializer implements GeneratedSerializer<Genres> {
    public static final GenresSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private GenresSerializer() {
    }

    static {
        GenresSerializer genresSerializer = new GenresSerializer();
        INSTANCE = genresSerializer;
        // The descriptor has one element, so content gets index 0, the only index deserialize
        // accepts.
        PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("Genres", genresSerializer, 1);
        $serialDesc.addElement("content", false);
        descriptor = $serialDesc;
    }

    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer<?>[] childSerializers() {
        // Reuses the list serializer Genres holds at index 0, the same one deserialize uses.
        return new KSerializer[]{Genres.$childSerializers[0]};
    }

    public Genres deserialize(Decoder decoder) {
        int mask;
        List list;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] $childSerializers = Genres.$childSerializers;
        // In sequential mode the list is always present, so mask is 1.
        if (beginStructure.decodeSequentially()) {
            list = (List) beginStructure.decodeSerializableElement(descriptor2, 0, $childSerializers[0], null);
            mask = 1;
        } else {
            boolean more = true;
            int readMask = 0;
            List list2 = null;
            // The loop ends on -1; any index other than 0 is unknown and throws.
            while (more) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    more = false;
                } else if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // Passing list2 as the previous value lets a repeated content key reach the
                    // child serializer along with the earlier list.
                    list2 = (List) beginStructure.decodeSerializableElement(descriptor2, 0, $childSerializers[0], list2);
                    readMask |= 1;
                }
            }
            list = list2;
            mask = readMask;
        }
        beginStructure.endStructure(descriptor2);
        // If content never appeared, list is null and mask is 0, and the constructor receives
        // both.
        return new Genres(mask, list, null);
    }

    public void serialize(Encoder encoder, Genres genres) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        Genres.write$Self$legacy_shared_release(genres, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }
}
