/*
 * Singleton kotlinx.serialization serializer for ApiErrorResponse, whose one element, message,
 * sits at index 0. deserialize reads the structure either in one sequential pass or by asking the
 * decoder for element indices, and records the fields that arrived in a bit mask. It then hands
 * the mask and value to the ApiErrorResponse constructor, which checks that message was present.
 * serialize writes message back as element 0 of the same structure.
 */
package app.network.error;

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
import runtime.KotlinArrays;

public final class ApiErrorResponseSerializer implements GeneratedSerializer<ApiErrorResponse> {
    public static final ApiErrorResponseSerializer INSTANCE = new ApiErrorResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name and the element count of 1 define the shape both sides must agree on.
        // Element index 0 is the one every decode and encode call below uses.
        PluginGeneratedSerialDescriptor classDesc = new PluginGeneratedSerialDescriptor("com.dorvevia.infrastructure.rest.framework.error.HttpResponseException.Companion.ApiErrorResponse", INSTANCE, 1);
        // false marks message as not optional, which matches the constructor's check of bit 0.
        classDesc.addElement("message", false);
        descriptor = classDesc;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // One string serializer, placed in the same slot as element 0.
        return new KSerializer<?>[]{StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final ApiErrorResponse deserialize(Decoder decoder) {
        KotlinArrays.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = ApiErrorResponseSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);

        String message;
        boolean shouldContinue;
        int bitmask;

        // In sequential mode the decoder supplies the elements in order, so message is read
        // directly and the mask set to 1 without a loop.
        if (composite.decodeSequentially()) {
            message = composite.decodeStringElement(descriptor, 0);
            shouldContinue = false;
            bitmask = 1;
        } else {
            message = null;
            shouldContinue = true;
            bitmask = 0;

            while (shouldContinue) {
                int decodeElementIndex = composite.decodeElementIndex(descriptor);
                // -1 means the decoder has no more elements, so the loop ends. A body without
                // message leaves the mask at 0.
                if (decodeElementIndex == -1) {
                    shouldContinue = false;
                } else if (decodeElementIndex == 0) {
                    // If message appears twice, the later value overwrites the earlier one, and
                    // the mask stays 1.
                    message = composite.decodeStringElement(descriptor, 0);
                    bitmask |= 1;
                } else {
                    // Any index other than 0 or -1 lies outside this one-element descriptor.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }

        // The structure is closed before the object is built, so the constructor's missing-field
        // check runs only after decoding has finished.
        composite.endStructure(descriptor);
        return new ApiErrorResponse(bitmask, message);
    }

    @Override
    public final void serialize(Encoder encoder, ApiErrorResponse value) {
        KotlinArrays.checkNotNullParameter(encoder, "encoder");
        KotlinArrays.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = ApiErrorResponseSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        String input = value.message;
        // message is always written as element 0, matching the index that deserialize reads.
        output.encodeStringElement(descriptor, 0, input);
        output.endStructure(descriptor);
    }

    private ApiErrorResponseSerializer() {}
}
