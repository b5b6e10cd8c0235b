/*
 * Reads and writes PersonResponse through kotlinx.serialization with three elements: name and bio
 * as strings, and books through the serializer stored at PersonResponse.$childSerializers[2]. The
 * static block builds the single INSTANCE and the descriptor that all methods share. The index
 * order it sets (name 0, bio 1, books 2) is what childSerializers and deserialize rely on.
 * Decoding builds a PersonResponse from the decoded values plus a bitmask of which ones arrived;
 * encoding hands element writing to PersonResponse.write$Self$legacy_shared_release.
 */
package app.model;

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

public final class PersonResponseSerializer implements GeneratedSerializer<PersonResponse> {
    public static final PersonResponseSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    private PersonResponseSerializer() {
        super();
    }

    static {
        final PersonResponseSerializer instance = new PersonResponseSerializer();
        INSTANCE = instance;
        // The count 3 must equal the addElement calls below. Each is added as not optional.
        final PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.PersonResponse", instance, 3);
        serialDesc.addElement("name", false);
        serialDesc.addElement("bio", false);
        serialDesc.addElement("books", false);
        descriptor = serialDesc;
    }

    @Override
    public KSerializer[] childSerializers() {
        final KSerializer[] $childSerializers = PersonResponse.$childSerializers;
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One StringSerializer instance serves both string indices. The books entry must stay at
        // position 2 to line up with the descriptor.
        return new KSerializer[] { stringSerializer, stringSerializer, $childSerializers[2] };
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return PersonResponseSerializer.descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final PersonResponse deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = PersonResponseSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final KSerializer[] $childSerializers = PersonResponse.$childSerializers;
        // str2 will hold name and str will hold bio. Any element that never arrives stays null.
        List list = null;
        String str = null;
        String str2 = null;
        int n = 0;
        boolean b = true;
        if (beginStructure.decodeSequentially()) {
            str2 = beginStructure.decodeStringElement(descriptor, 0);
            str = beginStructure.decodeStringElement(descriptor, 1);
            list = (List) beginStructure.decodeSerializableElement(descriptor, 2, $childSerializers[2], null);
            // Sequential decoding reads the three elements in order and sets mask 7 (0x1|0x2|0x4).
            n = 7;
        }
        else {
            int n2 = 0;
            while (b) {
                final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                // Each case sets bit 1 << index. For example, input carrying name and books but no
                // bio ends with mask 0x1|0x4 = 5 and str null. Index -1 ends the loop, and any
                // index above 2 throws UnknownFieldException.
                switch (decodeElementIndex) {
                    case -1: {
                        b = false;
                        continue;
                    }
                    case 0: {
                        str2 = beginStructure.decodeStringElement(descriptor, 0);
                        n2 |= 0x1;
                        continue;
                    }
                    case 1: {
                        str = beginStructure.decodeStringElement(descriptor, 1);
                        n2 |= 0x2;
                        continue;
                    }
                    case 2: {
                        // The list so far is passed as the previous value, so a repeated books key
                        // hands the serializer the earlier list.
                        list = (List) beginStructure.decodeSerializableElement(descriptor, 2, $childSerializers[2], list);
                        n2 |= 0x4;
                        continue;
                    }
                    default: {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            n = n2;
        }
        beginStructure.endStructure(descriptor);
        // After the mask, the arguments are in descriptor order: name (str2), bio (str), books.
        return new PersonResponse(n, str2, str, list, null);
    }

    public final void serialize(final Encoder encoder, final PersonResponse personResponse) {
        final SerialDescriptor descriptor = PersonResponseSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        PersonResponse.write$Self$legacy_shared_release(personResponse, beginStructure, descriptor);
        beginStructure.endStructure(descriptor);
    }
}
