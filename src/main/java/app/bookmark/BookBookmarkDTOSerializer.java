/*
 * Serializer for BookBookmarkDTO, built on kotlinx.serialization's Encoder and Decoder. A static
 * block creates the single instance and a descriptor of five required elements. Element indices 0
 * to 4 fix the order used by childSerializers, serialize and deserialize, so all three must change
 * together. Decoding reads the elements either in fixed order or by index and records each one in
 * a bit mask. The check that all five arrived is left to the BookBookmarkDTO constructor.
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

public final class BookBookmarkDTOSerializer implements GeneratedSerializer {
    public static final BookBookmarkDTOSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private BookBookmarkDTOSerializer() {
    }

    static {
        // The instance is created and stored before the descriptor because the descriptor
        // constructor takes the serializer itself.
        BookBookmarkDTOSerializer bookBookmarkDTOSerializer = new BookBookmarkDTOSerializer();
        INSTANCE = bookBookmarkDTOSerializer;
        PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.dorvevia.infrastructure.rest.book.bookmark.BookmarkRequests.BookBookmarkDTO", bookBookmarkDTOSerializer, 5);
        // The false flag marks the element as not optional, so all five are required, matching the
        // mask 31 checked in BookBookmarkDTO.
        descriptor2.addElement("id", false);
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
        KSerializer[] serializers = BookBookmarkDTO.serializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order must match the descriptor indices: strings at 0 and 1, a double at 2, the Instant
        // serializer from BookBookmarkDTO.serializers[3] at 3, and a string at 4.
        return new KSerializer[]{stringSerializer, stringSerializer, DoubleSerializer.INSTANCE, serializers[3], stringSerializer};
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Untyped bridge for the KSerializer interface; a value that is not a BookBookmarkDTO
        // fails the cast with ClassCastException.
        serialize(encoder, (BookBookmarkDTO) value);
    }

    @Override
    public final BookBookmarkDTO deserialize(Decoder decoder) {
        int seen;
        String trackSystemName;
        Object createdAt;
        String note;
        double trackPosition;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] serializers = BookBookmarkDTO.serializers;
        String id = null;
        // In sequential mode every element is read in index order without index lookups, so the
        // mask is set to 31 at once.
        if (beginStructure.decodeSequentially()) {
            id = beginStructure.decodeStringElement(descriptor2, 0);
            trackSystemName = beginStructure.decodeStringElement(descriptor2, 1);
            trackPosition = beginStructure.decodeDoubleElement(descriptor2, 2);
            // null is passed as the previous value because nothing has been read for createdAt
            // yet.
            createdAt = beginStructure.decodeSerializableElement(descriptor2, 3, serializers[3], null);
            note = beginStructure.decodeStringElement(descriptor2, 4);
            seen = 31;
        } else {
            note = null;
            trackPosition = 0.0d;
            seen = 0;
            boolean reading = true;
            trackSystemName = null;
            createdAt = null;
            // each bit of seen marks an element that was read
            while (reading) {
                // -1, CompositeDecoder.DECODE_DONE, means no elements remain.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = beginStructure.decodeStringElement(descriptor2, 0);
                        seen |= 1;
                        break;
                    case 1:
                        trackSystemName = beginStructure.decodeStringElement(descriptor2, 1);
                        seen |= 2;
                        break;
                    case 2:
                        trackPosition = beginStructure.decodeDoubleElement(descriptor2, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // The createdAt read so far is passed as previousValue; for the string
                        // elements a repeated key simply overwrites, and the mask bit stays set.
                        createdAt = beginStructure.decodeSerializableElement(descriptor2, 3, serializers[3], createdAt);
                        seen |= 8;
                        break;
                    case 4:
                        note = beginStructure.decodeStringElement(descriptor2, 4);
                        seen |= 16;
                        break;
                    default:
                        // Any index outside 0 to 4 aborts decoding.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        // The structure is closed only after every element read and before the object is built.
        beginStructure.endStructure(descriptor2);
        // Incomplete input fails here: if note never arrived, seen is 15 (1+2+4+8) rather than 31,
        // and the constructor throws a missing field exception.
        return new BookBookmarkDTO(seen, id, trackSystemName, trackPosition, (Instant) createdAt, note);
    }

    /**
     * Writes the five elements in index order inside one begin/end structure pair; a null encoder
     * or value is rejected before anything is written.
     */
    public final void serialize(Encoder encoder, BookBookmarkDTO value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        beginStructure.encodeStringElement(descriptor2, 0, value.id);
        beginStructure.encodeStringElement(descriptor2, 1, value.trackSystemName);
        beginStructure.encodeDoubleElement(descriptor2, 2, value.trackPositionInSeconds);
        beginStructure.encodeSerializableElement(descriptor2, 3, BookBookmarkDTO.serializers[3], value.createdAt);
        beginStructure.encodeStringElement(descriptor2, 4, value.note);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Delegates to the GeneratedSerializer default implementation.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
