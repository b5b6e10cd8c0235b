/*
 * Reads and writes ReviewsResponse as a structure with the single element reviews at index 0,
 * using the list serializer from ReviewsResponse.childSerializers. deserialize reads it directly
 * when the decoder is sequential, or loops over reported indices until DECODE_DONE, tracking a
 * one-bit seen mask that the ReviewsResponse constructor checks. The singleton and its descriptor
 * are set up in the static block.
 */
package app.review2;

import runtime.KotlinArrays;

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

public final class ReviewsResponseSerializer implements GeneratedSerializer {

    public static final ReviewsResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private ReviewsResponseSerializer() {
    }

    @Override
    public KSerializer[] childSerializers() {
        // A new array is returned on each call, so writes to it do not reach
        // ReviewsResponse.childSerializers.
        return new KSerializer[]{ReviewsResponse.childSerializers[0]};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (ReviewsResponse) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public ReviewsResponse deserialize(Decoder decoder) {
        KotlinArrays.checkParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        KSerializer[] serializers = ReviewsResponse.childSerializers;
        boolean decodingAll = input.decodeSequentially();

        List reviews;
        int mask;

        if (decodingAll) {
            // Sequential input has the list at index 0 with no previous value, so bit 0 is set
            // directly.
            reviews = (List)input.decodeSerializableElement(desc, 0, serializers[0], null);
            mask = 0b1;
        } else {
            // Fields decoded in the order the input gives them
            reviews = null;
            mask = 0;
            boolean loop = true;

            while (loop) {
                // If the input ends without a reviews index, the list stays null and mask 0 makes
                // the constructor throw.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        loop = false;
                        break;
                    case 0:
                        // A repeated reviews entry gets the list decoded earlier passed as its
                        // previous value.
                        reviews = (List)input.decodeSerializableElement(desc, 0, serializers[0], reviews);
                        mask |= 0x1;
                        break;
                    default:
                        // Any index but 0 or DECODE_DONE is not in the descriptor.
                        throw new UnknownFieldException(index);
                }
            }
        }

        input.endStructure(desc);

        return new ReviewsResponse(mask, reviews);
    }

    public void serialize(Encoder encoder, ReviewsResponse value) {
        KotlinArrays.checkParameter(encoder, "encoder");
        KotlinArrays.checkParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        KSerializer[] serializers = ReviewsResponse.childSerializers;

        output.encodeSerializableElement(desc, 0, serializers[0], value.reviews);

        output.endStructure(desc);
    }

    static {
        ReviewsResponseSerializer serializer = new ReviewsResponseSerializer();
        INSTANCE = serializer;

        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.dorvevia.infrastructure.rest.book.review.AnonymousBookReviewRequests.ReviewsResponse", serializer, 1);
        // The one required element, at index 0, matching the switch case and the mask bit.
        builder.addElement("reviews", false);

        descriptor = builder;
    }
}
