/*
 * Converts an error body with one string element, message, to and from ApiErrorResponse via
 * kotlinx.serialization. The shared INSTANCE owns a static descriptor. deserialize opens a
 * structure, reads message in fixed order or by index, closes the structure, and passes the value
 * with a bitmask of read elements to the ApiErrorResponse constructor. serialize wraps
 * write$Self$legacy_shared_release between beginStructure and endStructure.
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

public final class ApiErrorResponseSerializer implements GeneratedSerializer<ApiErrorResponse> {
    public static final ApiErrorResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private ApiErrorResponseSerializer() {
    }

    static {
        // INSTANCE is assigned before the descriptor is built because the descriptor constructor
        // receives it; swapping the lines would pass null.
        INSTANCE = new ApiErrorResponseSerializer();
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.ApiErrorResponse", INSTANCE, 1);
        pluginDescriptor.addElement("message", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final ApiErrorResponse deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        String message;
        // bit n is set once element n has been read
        int seen;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // When the format promises every element in declared order, message is read directly and
        // its bit set without asking for indexes.
        if (composite.decodeSequentially()) {
            message = composite.decodeStringElement(desc, 0);
            seen = 1;
        } else {
            boolean reading = true;
            seen = 0;
            message = null;
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    // Any index other than 0 cannot belong to this one-element descriptor, so
                    // decoding stops here.
                    throw new UnknownFieldException(index);
                } else {
                    message = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                }
            }
        }
        // Closes the structure after the last element and before the object is built.
        composite.endStructure(desc);
        // If the input lacked message, seen stays 0 and message stays null; with it, seen is 1.
        return new ApiErrorResponse(seen, message, null);
    }

    @Override
    public final void serialize(Encoder encoder, ApiErrorResponse value) {
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        ApiErrorResponse.write$Self$legacy_shared_release(value, composite, desc);
        composite.endStructure(desc);
    }
}
