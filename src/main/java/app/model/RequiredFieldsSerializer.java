/*
 * Reads and writes RequiredFields, a two-string structure with the serial names field_name and
 * display_name, through a single shared instance. Decoding fills both strings either in fixed
 * order or by element index, tracks which ones arrived in a two-bit mask, and passes both strings
 * with the mask to the RequiredFields constructor. Encoding brackets the model's own static write
 * method with beginStructure and endStructure.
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

public final class RequiredFieldsSerializer implements GeneratedSerializer {

    public static final RequiredFieldsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private RequiredFieldsSerializer() {
    }

    public KSerializer[] childSerializers() {
        // Entry 0 serves field_name and entry 1 serves display_name; neither is wrapped as
        // nullable.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value of any other type fails the cast with ClassCastException before any output is
        // written.
        serialize(encoder, (RequiredFields) value);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public RequiredFields deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        String fieldName;
        String displayName;
        // Each bit marks an element that was present in the input.
        int seenFields;
        // Sequential mode reads both strings in order and sets mask 3, meaning bits 0 and 1.
        if (composite.decodeSequentially()) {
            fieldName = composite.decodeStringElement(serialDescriptor, 0);
            displayName = composite.decodeStringElement(serialDescriptor, 1);
            seenFields = 3;
        } else {
            // Null placeholders remain for any string the input omits; for example, input with
            // only display_name yields fieldName null and mask 2.
            fieldName = null;
            displayName = null;
            seenFields = 0;

            int decoding = 1;
            while (decoding != 0) {
                // Yields indices in input order, ending with -1 when no elements remain.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = 0;
                        break;
                    case 0:
                        fieldName = composite.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        displayName = composite.decodeStringElement(serialDescriptor, 1);
                        seenFields |= 2;
                        break;
                    // Only indices 0 and 1 exist in the descriptor; anything else aborts with
                    // UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }

        composite.endStructure(serialDescriptor);
        // The mask comes first, then the two strings in element order; the last argument is always
        // null here.
        return new RequiredFields(seenFields, fieldName, displayName, null);
    }

    public void serialize(Encoder encoder, RequiredFields value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        RequiredFields.write$Self$legacy_shared_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    static {
        // INSTANCE must exist before the descriptor is made, since the descriptor is given it. The
        // element count 2 matches the two addElement calls, and both elements are marked required.
        INSTANCE = new RequiredFieldsSerializer();
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.RequiredFields", INSTANCE, 2);
        serialDescriptor.addElement("field_name", false);
        serialDescriptor.addElement("display_name", false);
        descriptor = serialDescriptor;
    }
}
