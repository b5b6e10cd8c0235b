/*
 * Converts SeriesInfo, made of a string name, an int number_in_series and a list skus_in_series,
 * all marked not optional. The list's serializer is not built here. It is taken from index 2 of
 * the model's shared $childSerializers array, both in childSerializers and while decoding, so the
 * model class decides the list's element type. Decoding uses either the sequential path or the
 * index loop with a bit mask. Encoding wraps SeriesInfo's static writer in a begin/end structure
 * pair.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SeriesInfoSerializer implements GeneratedSerializer<SeriesInfo> {
    public static final SeriesInfoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // Assigned before the descriptor because the descriptor constructor takes INSTANCE as an
        // argument.
        INSTANCE = new SeriesInfoSerializer();

        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.SeriesInfo", INSTANCE, 3);
        serialDesc.addElement("name", false);
        // Element names are the keys the format reads and writes, so the snake_case spelling must
        // match the data exactly.
        serialDesc.addElement("number_in_series", false);
        serialDesc.addElement("skus_in_series", false);
        descriptor = serialDesc;
    }

    private SeriesInfoSerializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Reuses the model's array entry at index 2, so childSerializers and deserialize use the
        // same list serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, SeriesInfo.$childSerializers[2]};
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
    public SeriesInfo deserialize(Decoder decoder) {
        List list;
        String name;
        int numberInSeries;
        // bit n is set once element n has been read
        int mask;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // The array is fetched once before either path, so both read the list with the same
        // serializer.
        KSerializer[] serializers = SeriesInfo.$childSerializers;
        if (beginStructure.decodeSequentially()) {
            name = beginStructure.decodeStringElement(descriptor2, 0);
            numberInSeries = beginStructure.decodeIntElement(descriptor2, 1);
            // decodeSerializableElement is used rather than the nullable variant, so the list is
            // not read as nullable.
            list = (List) beginStructure.decodeSerializableElement(descriptor2, 2, serializers[2], null);
            mask = 7;
        } else {
            boolean reading = true;
            mask = 0;
            // The placeholders are a null name, a number of 0 and a null list; input with only
            // name gives mask 1 and numberInSeries 0.
            list = null;
            String decodedName = null;
            int decodedNumber = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    decodedName = beginStructure.decodeStringElement(descriptor2, 0);
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    decodedNumber = beginStructure.decodeIntElement(descriptor2, 1);
                    mask |= 2;
                } else if (decodeElementIndex == 2) {
                    // Passing the current list as the previous value lets the list serializer
                    // receive the earlier contents if the key repeats.
                    list = (List) beginStructure.decodeSerializableElement(descriptor2, 2, serializers[2], list);
                    mask |= 4;
                } else {
                    // Only -1 and 0..2 are known; anything else aborts with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            numberInSeries = decodedNumber;
            name = decodedName;
        }
        beginStructure.endStructure(descriptor2);
        // The constructor receives the mask first, then name, number and list in descriptor order,
        // then null.
        return new SeriesInfo(mask, name, numberInSeries, list, null);
    }

    public final void serialize(Encoder encoder, SeriesInfo value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // Field output is left to SeriesInfo's static writer inside the structure.
        SeriesInfo.write$Self$legacy_shared_release(value, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }
}
