/*
 * Maps PersonInfo to and from kotlinx.serialization formats using three elements: a nullable Long
 * id and nullable name and description strings. Only id is marked optional in the descriptor. name
 * and description are marked not optional even though their values may be null, so whether they
 * are present and what value they hold are separate facts. Decoding reads the elements in order or
 * by reported index, tracks the ones that appeared in a bit mask, and builds the object. Encoding
 * wraps PersonInfo's static writer in a structure.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PersonInfoSerializer implements GeneratedSerializer<PersonInfo> {
    public static final PersonInfoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE must exist before the descriptor is created, because it is passed into the
        // descriptor constructor.
        INSTANCE = new PersonInfoSerializer();

        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.PersonInfo", INSTANCE, 3);
        // true makes id optional; name and description below pass false.
        serialDesc.addElement("id", true);
        serialDesc.addElement("name", false);
        serialDesc.addElement("description", false);
        descriptor = serialDesc;
    }

    private PersonInfoSerializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // All three entries are wrapped to accept null, index 0 for the boxed Long and indices 1
        // and 2 sharing one string serializer instance.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public PersonInfo deserialize(Decoder decoder) {
        // bit n is set once element n has been read
        int mask;
        Long id;
        String name;
        String description;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // On the sequential path the mask is 7 even when all three values decode as null, because
        // the mask records presence, not non-null values.
        if (beginStructure.decodeSequentially()) {
            Long decodedId = (Long) beginStructure.decodeNullableSerializableElement(descriptor2, 0, LongSerializer.INSTANCE, null);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            String decodedName = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, stringSerializer, null);
            String decodedDescription = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, stringSerializer, null);
            mask = 7;
            description = decodedDescription;
            name = decodedName;
            id = decodedId;
        } else {
            boolean reading = true;
            mask = 0;
            // All three locals start null, so a null here can mean absent or explicitly null, and
            // only the mask bit tells them apart; input with just a null name gives mask 2 and all
            // three locals null.
            Long decodedId = null;
            String decodedDescription = null;
            String decodedName = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // The earlier id is handed back as the previous value, so a repeated key is
                    // decoded against it and the later value remains.
                    decodedId = (Long) beginStructure.decodeNullableSerializableElement(descriptor2, 0, LongSerializer.INSTANCE, decodedId);
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    decodedName = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, decodedName);
                    mask |= 2;
                } else if (decodeElementIndex == 2) {
                     decodedDescription = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, decodedDescription);
                    mask |= 4;
                } else {
                    // Indices beyond 2 abort decoding; -1 is handled above as the end signal.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            description = decodedDescription;
            id = decodedId;
            name = decodedName;
        }
        beginStructure.endStructure(descriptor2);
        // The mask travels with id, name and description to the constructor, followed by a null
        // final argument.
        return new PersonInfo(mask, id, name, description, null);
    }

    @Override
    public void serialize(Encoder encoder, PersonInfo value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // The static writer on PersonInfo emits the fields between these structure calls.
        PersonInfo.write$Self$legacy_shared_release(value, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }
}
