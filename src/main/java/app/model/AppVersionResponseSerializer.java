/*
 * Converts AppVersionResponse values to and from any kotlinx.serialization format through one
 * shared INSTANCE. A static descriptor lists three elements, title, message and forceUpdate, and
 * marks all of them optional. Both directions walk that descriptor. Decoding opens a structure and
 * reads either in fixed order or by whatever index the decoder reports. It records the elements it
 * saw in a bit mask, closes the structure and builds the object from the mask and the values.
 * Encoding wraps the model's own write$Self$legacy_shared_release call between beginStructure and
 * endStructure.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AppVersionResponseSerializer implements GeneratedSerializer<AppVersionResponse> {
    public static final AppVersionResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE must be assigned before the descriptor is built, because the descriptor
        // constructor receives it; swapping these statements would pass null.
        INSTANCE = new AppVersionResponseSerializer();

        // The count 3 must equal the number of addElement calls below, and the order of those
        // calls fixes each element's index used in deserialize and childSerializers.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.AppVersionResponse", INSTANCE, 3);
        // The second argument marks the element optional in the descriptor, so a format may leave
        // it out of the input; all three elements here are optional.
        serialDesc.addElement("title", true);
        serialDesc.addElement("message", true);
        serialDesc.addElement("forceUpdate", true);
        descriptor = serialDesc;
    }

    private AppVersionResponseSerializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries follow descriptor index order: indices 0 and 1 accept null strings, and index 2
        // takes a plain boolean.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BooleanSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // Uses the interface's default, which the library supplies as an empty array.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public AppVersionResponse deserialize(Decoder decoder) {
        // bit n is set once element n has been read
        int mask;
        String title;
        String message;
        boolean forceUpdate;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        boolean reading = true;
        // When the decoder promises to deliver every element in declaration order, each index is
        // read exactly once and the mask becomes 7 (binary 111), marking all three as seen.
        if (beginStructure.decodeSequentially()) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            title = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, stringSerializer, null);
            message = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, stringSerializer, null);
            forceUpdate = beginStructure.decodeBooleanElement(descriptor2, 2);
            mask = 7;
        } else {
            // Locals start as null and false, so an element missing from the input keeps its bit
            // clear and its placeholder value; for example, input holding only title gives mask 1,
            // message null and forceUpdate false.
            message = null;
            title = null;
            mask = 0;
            boolean decodedForceUpdate = false;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // -1 is the decoder's end-of-structure signal; any index outside 0..2 is rejected
                // below with UnknownFieldException.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // The current title is passed as the previous value, so a repeated key is
                    // decoded with the earlier result at hand, and the later read is the one kept.
                    title = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, title);
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    message = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, message);
                    mask |= 2;
                } else if (decodeElementIndex == 2) {
                    decodedForceUpdate = beginStructure.decodeBooleanElement(descriptor2, 2);
                    mask |= 4;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            forceUpdate = decodedForceUpdate;
        }
        // endStructure must follow the last element so the decoder can finish consuming the
        // structure before its caller reads further.
        beginStructure.endStructure(descriptor2);
        // The mask is passed along with the values, recording which elements were actually
        // present; the final argument is passed as null.
        return new AppVersionResponse(mask, title, message, forceUpdate, null);
    }

    @Override
    public void serialize(Encoder encoder, AppVersionResponse value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // Field output is delegated to the model class's static writer; this method only opens and
        // closes the structure around it.
        AppVersionResponse.write$Self$legacy_shared_release(value, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }
}
