/*
 * Serializer for BookmarkDTO through kotlinx.serialization, with six required elements in the
 * order id, sku, trackSystemName, trackPositionInSeconds, createdAt, note. A static block creates
 * the single instance and its descriptor. childSerializers, serialize and deserialize all depend
 * on that index order. Decoding records each element it reads in a six-bit mask and leaves the
 * completeness check to the BookmarkDTO constructor.
 */
package app.bookmark;

import kotlinx.datetime.Instant;
import kotlin.jvm.internal.Intrinsics;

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

public final class BookmarkDTOSerializer implements GeneratedSerializer {
    public static final BookmarkDTOSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private BookmarkDTOSerializer() {
    }

    static {
        // The instance comes first because the descriptor constructor needs the serializer object.
        BookmarkDTOSerializer bookmarkDTOSerializer = new BookmarkDTOSerializer();
        INSTANCE = bookmarkDTOSerializer;
        PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.dorvevia.infrastructure.rest.book.bookmark.BookmarkRequests.BookmarkDTO", bookmarkDTOSerializer, 6);
        // false marks the element as not optional; all six are required, matching the mask 63
        // checked in BookmarkDTO.
        descriptor2.addElement("id", false);
        descriptor2.addElement("sku", false);
        descriptor2.addElement("trackSystemName", false);
        descriptor2.addElement("trackPositionInSeconds", false);
        descriptor2.addElement("createdAt", false);
        descriptor2.addElement("note", false);
        descriptor = descriptor2;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = BookmarkDTO.serializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Must follow descriptor order: strings at 0 to 2, the double at 3,
        // BookmarkDTO.serializers[4] for createdAt at 4, and a string at 5.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, DoubleSerializer.INSTANCE, serializers[4], stringSerializer};
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Untyped interface bridge; a value of any other type fails the cast with
        // ClassCastException.
        serialize(encoder, (BookmarkDTO) value);
    }

    @Override
    public final BookmarkDTO deserialize(Decoder decoder) {
        int seen;
        String sku;
        String trackSystemName;
        Object createdAt;
        String note;
        double trackPosition;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] serializers = BookmarkDTO.serializers;
        String id = null;
        // In sequential mode the elements arrive in index order and all are read, so the mask
        // becomes 63 without setting bits one by one.
        if (beginStructure.decodeSequentially()) {
            id = beginStructure.decodeStringElement(descriptor2, 0);
            sku = beginStructure.decodeStringElement(descriptor2, 1);
            trackSystemName = beginStructure.decodeStringElement(descriptor2, 2);
            trackPosition = beginStructure.decodeDoubleElement(descriptor2, 3);
            // null previous value, since createdAt has not been read yet.
            createdAt = beginStructure.decodeSerializableElement(descriptor2, 4, serializers[4], null);
            note = beginStructure.decodeStringElement(descriptor2, 5);
            seen = 63;
        } else {
            trackPosition = 0.0d;
            sku = null;
            trackSystemName = null;
            createdAt = null;
            note = null;
            seen = 0;
            boolean reading = true;
            // each bit of seen marks an element that was read
            while (reading) {
                // Gives the next element index found in the input, or -1 once the structure is
                // exhausted.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    case -1:
                        reading = false;
                        // continue returns to the while test, so the loop stops once -1 has
                        // cleared reading; every other case loops on to the next index.
                        continue;
                    case 0:
                        id = beginStructure.decodeStringElement(descriptor2, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        sku = beginStructure.decodeStringElement(descriptor2, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        trackSystemName = beginStructure.decodeStringElement(descriptor2, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        trackPosition = beginStructure.decodeDoubleElement(descriptor2, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        // The earlier createdAt, if any, is passed as previousValue; for the
                        // string elements a repeated key just overwrites, and its bit stays set.
                        createdAt = beginStructure.decodeSerializableElement(descriptor2, 4, serializers[4], createdAt);
                        seen |= 16;
                        continue;
                    case 5:
                        note = beginStructure.decodeStringElement(descriptor2, 5);
                        seen |= 32;
                        continue;
                    default:
                        // Indices beyond 5 abort decoding.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        // The structure is closed before construction, and the constructor then rejects incomplete
        // input: a missing sku leaves seen = 61 (63 - 2), which throws.
        beginStructure.endStructure(descriptor2);
        return new BookmarkDTO(seen, id, sku, trackSystemName, trackPosition, (Instant) createdAt, note);
    }

    /**
     * Writes the six elements in index order between beginStructure and endStructure; a null
     * encoder or value is rejected before any output.
     */
    public final void serialize(Encoder encoder, BookmarkDTO value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        beginStructure.encodeStringElement(descriptor2, 0, value.id);
        beginStructure.encodeStringElement(descriptor2, 1, value.sku);
        beginStructure.encodeStringElement(descriptor2, 2, value.trackSystemName);
        beginStructure.encodeDoubleElement(descriptor2, 3, value.trackPositionInSeconds);
        beginStructure.encodeSerializableElement(descriptor2, 4, BookmarkDTO.serializers[4], value.createdAt);
        beginStructure.encodeStringElement(descriptor2, 5, value.note);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Delegates to the GeneratedSerializer default implementation.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
