/*
 * Reads and writes Rating as a two-element structure, name at index 0 and value at index 1.
 * deserialize either reads both in order or loops over the indices the decoder reports, tracking
 * seen fields in a bit mask that the Rating constructor checks. serialize writes both strings in
 * index order. The one instance and its descriptor are set up in the static block.
 */
package app.review2;

import runtime.KotlinArrays;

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

public final class RatingSerializer implements GeneratedSerializer {

    public static final RatingSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private RatingSerializer() {
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer st = StringSerializer.INSTANCE;
        return new KSerializer[]{st, st};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (Rating) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public Rating deserialize(Decoder decoder) {
        KotlinArrays.checkParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String name;
        String value;
        int mask;

        // When the decoder reports it can read sequentially, both strings are taken in index order
        // and both mask bits are set.
        if (input.decodeSequentially()) {
            name = input.decodeStringElement(desc, 0);
            value = input.decodeStringElement(desc, 1);
            mask = 0b11;
        } else {
            // Fields decoded in the order the input gives them
            name = null;
            value = null;
            mask = 0;
            boolean loop = true;

            while (loop) {
                // A repeated index overwrites the earlier value; an index never seen leaves its
                // field null and its mask bit clear, which the Rating constructor rejects.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        loop = false;
                        break;
                    case 0:
                        name = input.decodeStringElement(desc, 0);
                        mask |= 0x1;
                        break;
                    case 1:
                        value = input.decodeStringElement(desc, 1);
                        mask |= 0x2;
                        break;
                    default:
                        // Any index other than 0, 1 or DECODE_DONE is an element the descriptor
                        // does not list.
                        throw new UnknownFieldException(index);
                }
            }
        }

        // Closed only after every element is read, pairing with the beginStructure above.
        input.endStructure(desc);

        return new Rating(mask, name, value);
    }

    public void serialize(Encoder encoder, Rating value) {
        KotlinArrays.checkParameter(encoder, "encoder");
        KotlinArrays.checkParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);

        output.encodeStringElement(desc, 0, value.name);
        output.encodeStringElement(desc, 1, value.value);

        output.endStructure(desc);
    }

    static {
        // INSTANCE is set before the descriptor is built, and the descriptor is given the
        // serializer itself.
        RatingSerializer serializer = new RatingSerializer();
        INSTANCE = serializer;

        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.dorvevia.infrastructure.rest.book.review.AnonymousBookReviewRequests.ReviewDTO.Rating", serializer, 2);
        // Element order fixes the indices 0 and 1 used by both decode paths and the mask bits;
        // false marks each as not optional.
        builder.addElement("name", false);
        builder.addElement("value", false);

        descriptor = builder;
    }
}
