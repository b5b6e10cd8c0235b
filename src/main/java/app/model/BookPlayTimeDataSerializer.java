/*
 * Converts BookPlayTimeData to and from any kotlinx.serialization format through one shared
 * instance and a six-element descriptor built once in the static initializer. Decoding opens a
 * structure and reads elements either in fixed order or by index in a loop. Each element read sets
 * one bit in a mask, then the structure is closed and the values plus mask go to the
 * BookPlayTimeData constructor. Encoding opens a structure, hands field writing to
 * BookPlayTimeData's own write method, and closes it. The descriptor's element order, the
 * childSerializers array and the indices used in deserialize must all line up.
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class BookPlayTimeDataSerializer implements GeneratedSerializer<BookPlayTimeData> {
    public static final BookPlayTimeDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private BookPlayTimeDataSerializer() {
    }

    static {
        BookPlayTimeDataSerializer bookPlayTimeDataSerializer = new BookPlayTimeDataSerializer();
        INSTANCE = bookPlayTimeDataSerializer;
        // The element count 6 is fixed here, and the addElement calls assign indices 0 to 5 in
        // call order, so book_id is 0 and title is 5, matching what deserialize switches on. The
        // false flag marks each element as not optional.
        PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.BookPlayTimeData", bookPlayTimeDataSerializer, 6);
        $serialDesc.addElement("book_id", false);
        $serialDesc.addElement("total_play_time", false);
        $serialDesc.addElement("totals", false);
        $serialDesc.addElement("image_url", false);
        $serialDesc.addElement("last_played", false);
        $serialDesc.addElement("title", false);
        descriptor = $serialDesc;
    }

    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Each slot serves the element at the same index. Slot 2 reuses the serializer
     * BookPlayTimeData holds for its totals list, and the other slots are string or double
     * serializers.
     */
    public KSerializer<?>[] childSerializers() {
        KSerializer[] $childSerializers = BookPlayTimeData.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer<?>[] serializerArr = new KSerializer[6];
        serializerArr[0] = stringSerializer;
        serializerArr[1] = DoubleSerializer.INSTANCE;
        serializerArr[2] = $childSerializers[2];
        serializerArr[3] = stringSerializer;
        serializerArr[4] = stringSerializer;
        serializerArr[5] = stringSerializer;
        return serializerArr;
    }

    public BookPlayTimeData deserialize(Decoder decoder) {
        int mask;
        String bookId = null;
        double totalPlayTime;
        List totals;
        String imageUrl;
        String lastPlayed;
        String title;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] $childSerializers = BookPlayTimeData.$childSerializers;
        // This path is taken only when the decoder says elements arrive in declaration order with
        // none missing. All six are read directly, so mask 63 (binary 111111) marks every field as
        // present.
        if (beginStructure.decodeSequentially()) {
            bookId = beginStructure.decodeStringElement(descriptor2, 0);
            totalPlayTime = beginStructure.decodeDoubleElement(descriptor2, 1);
            // null is passed as the previous value because nothing has been read yet.
            totals = (List) beginStructure.decodeSerializableElement(descriptor2, 2, $childSerializers[2], null);
            imageUrl = beginStructure.decodeStringElement(descriptor2, 3);
            lastPlayed = beginStructure.decodeStringElement(descriptor2, 4);
            title = beginStructure.decodeStringElement(descriptor2, 5);
            mask = 63;
        } else {
            totalPlayTime = 0.0d;
            totals = null;
            imageUrl = null;
            lastPlayed = null;
            title = null;
            mask = 0;
            boolean more = true;
            while (more) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    // -1 is the library's signal that no elements remain, which ends the loop.
                    case -1:
                        more = false;
                        break;
                    case 0:
                        bookId = beginStructure.decodeStringElement(descriptor2, 0);
                        mask |= 1;
                        break;
                    case 1:
                        totalPlayTime = beginStructure.decodeDoubleElement(descriptor2, 1);
                        mask |= 2;
                        break;
                    case 2:
                        // The list read so far is passed in as the previous value, so a repeated
                        // totals key hands the earlier list to the child serializer.
                        totals = (List) beginStructure.decodeSerializableElement(descriptor2, 2, $childSerializers[2], totals);
                        mask |= 4;
                        break;
                    case 3:
                        imageUrl = beginStructure.decodeStringElement(descriptor2, 3);
                        mask |= 8;
                        break;
                    case 4:
                        lastPlayed = beginStructure.decodeStringElement(descriptor2, 4);
                        mask |= 16;
                        break;
                    case 5:
                        title = beginStructure.decodeStringElement(descriptor2, 5);
                        mask |= 32;
                        break;
                    // Any index outside 0 to 5 aborts decoding with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        // Closes the structure opened above, after every element has been consumed on either path.
        beginStructure.endStructure(descriptor2);
        // The mask tells the constructor which of the six values were actually read; the trailing
        // null fills its last parameter.
        return new BookPlayTimeData(mask, bookId, totalPlayTime, totals, imageUrl, lastPlayed, title, null);
    }

    public void serialize(Encoder encoder, BookPlayTimeData bookPlayTimeData) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // Field writing is handed to BookPlayTimeData, so its element order must agree with this
        // descriptor.
        BookPlayTimeData.write$Self$legacy_shared_release(bookPlayTimeData, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }
}
