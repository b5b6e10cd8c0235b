/*
 * Reads and writes ReviewDto as a five-element structure: created_at, nickname, title, detail and
 * ratings at indices 0 to 4. The instant and the ratings list go through the serializers in
 * ReviewDto.childSerializers, the other three as plain strings. deserialize collects fields and a
 * seen mask, either in index order or as the decoder reports indices, and leaves the
 * required-field check to the ReviewDto constructor.
 */
package app.review2;

import runtime.KotlinArrays;
import kotlinx.datetime.Instant;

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

public final class ReviewDtoSerializer implements GeneratedSerializer {

    public static final ReviewDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private ReviewDtoSerializer() {
    }

    @Override
    public KSerializer[] childSerializers() {
        // Replaces the null string slots of ReviewDto's table with the string serializer, so every
        // one of the five elements has a serializer.
        KSerializer[] serializerArray = ReviewDto.childSerializers;
        return new KSerializer[]{
            serializerArray[0],
            StringSerializer.INSTANCE,
            StringSerializer.INSTANCE,
            StringSerializer.INSTANCE,
            serializerArray[4]
        };
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (ReviewDto) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public ReviewDto deserialize(Decoder decoder) {
        KotlinArrays.checkParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        KSerializer[] serializers = ReviewDto.childSerializers;
        boolean decodingAll = input.decodeSequentially();

        Instant createdAt;
        String nickname;
        String title;
        String detail;
        List ratings;
        int mask;

        // The sequential path reads every element in index order, with no previous value for the
        // nested ones, and sets all five mask bits.
        if (decodingAll) {
            // All fields decoded in order
            createdAt = (Instant)input.decodeSerializableElement(desc, 0, serializers[0], null);
            nickname = input.decodeStringElement(desc, 1);
            title = input.decodeStringElement(desc, 2);
            detail = input.decodeStringElement(desc, 3);
            ratings = (List)input.decodeSerializableElement(desc, 4, serializers[4], null);
            mask = 0b11111;
        } else {
            // Fields decoded in the order the input gives them
            createdAt = null;
            nickname = null;
            title = null;
            detail = null;
            ratings = null;
            mask = 0;
            boolean loop = true;

            while (loop) {
                // Each index sets its own mask bit and repeats overwrite; fields never seen stay
                // null with clear bits, e.g. only createdAt and nickname give mask 0b00011, so the
                // constructor throws.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        loop = false;
                        break;
                    case 0:
                        // The value decoded so far for this index, or null, is passed as the
                        // previous value.
                        createdAt = (Instant)input.decodeSerializableElement(desc, 0, serializers[0], createdAt);
                        mask |= 0x1;
                        break;
                    case 1:
                        nickname = input.decodeStringElement(desc, 1);
                        mask |= 0x2;
                        break;
                    case 2:
                        title = input.decodeStringElement(desc, 2);
                        mask |= 0x4;
                        break;
                    case 3:
                        detail = input.decodeStringElement(desc, 3);
                        mask |= 0x8;
                        break;
                    case 4:
                        ratings = (List)input.decodeSerializableElement(desc, 4, serializers[4], ratings);
                        mask |= 0x10;
                        break;
                    default:
                        // Indices outside 0 to 4 are not in the descriptor.
                        throw new UnknownFieldException(index);
                }
            }
        }

        input.endStructure(desc);

        return new ReviewDto(mask, createdAt, nickname, title, detail, ratings);
    }

    public void serialize(Encoder encoder, ReviewDto value) {
        KotlinArrays.checkParameter(encoder, "encoder");
        KotlinArrays.checkParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Uses the same serializer slots as deserialize, so the written and read forms match.
        KSerializer[] serializers = ReviewDto.childSerializers;

        output.encodeSerializableElement(desc, 0, serializers[0], value.createdAt);
        output.encodeStringElement(desc, 1, value.nickname);
        output.encodeStringElement(desc, 2, value.title);
        output.encodeStringElement(desc, 3, value.detail);
        output.encodeSerializableElement(desc, 4, serializers[4], value.ratings);

        output.endStructure(desc);
    }

    static {
        ReviewDtoSerializer serializer = new ReviewDtoSerializer();
        INSTANCE = serializer;

        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.dorvevia.infrastructure.rest.book.review.AnonymousBookReviewRequests.ReviewDTO", serializer, 5);
        // The order here fixes indices 0 to 4 used by the switch, the mask bits and the encode
        // calls; in the input the createdAt field is keyed created_at.
        builder.addElement("created_at", false);
        builder.addElement("nickname", false);
        builder.addElement("title", false);
        builder.addElement("detail", false);
        builder.addElement("ratings", false);

        descriptor = builder;
    }
}
