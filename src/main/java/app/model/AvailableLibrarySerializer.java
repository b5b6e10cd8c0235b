/*
 * Reads and writes AvailableLibrary values through kotlinx.serialization using a four-element
 * descriptor. The elements are id and status as longs, library_name as a string, and
 * required_fields through the list serializer that AvailableLibrary keeps in its $childSerializers
 * array. The single INSTANCE, built in the static block, owns the descriptor that every method
 * shares. deserialize decodes the elements into locals, records in a bitmask which ones arrived,
 * and passes both to AvailableLibrary's constructor. serialize hands element writing to
 * AvailableLibrary.write$Self$legacy_shared_release between beginStructure and endStructure.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AvailableLibrarySerializer implements GeneratedSerializer<AvailableLibrary> {
    public static final AvailableLibrarySerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    private AvailableLibrarySerializer() {
        super();
    }

    static {
        final AvailableLibrarySerializer instance = new AvailableLibrarySerializer();
        INSTANCE = instance;
        // INSTANCE is set before the descriptor is built because the descriptor takes the
        // serializer itself. The count 4 must equal the addElement calls that follow, and their
        // order fixes the indices 0 to 3 that deserialize uses. Passing false marks each element
        // as not optional.
        final PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.AvailableLibrary", instance, 4);
        serialDesc.addElement("id", false);
        serialDesc.addElement("library_name", false);
        serialDesc.addElement("status", false);
        serialDesc.addElement("required_fields", false);
        descriptor = serialDesc;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Serializers are listed in descriptor index order. Index 3 reuses the list serializer
        // held by AvailableLibrary, the same array entry deserialize reads from.
        final KSerializer[] $childSerializers = AvailableLibrary.$childSerializers;
        final LongSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[] { longSerializer, StringSerializer.INSTANCE, longSerializer, $childSerializers[3] };
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return AvailableLibrarySerializer.descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final AvailableLibrary deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = AvailableLibrarySerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final KSerializer[] $childSerializers = AvailableLibrary.$childSerializers;
        long long1 = 0L;
        String str = null;
        List list = null;
        long long2 = 0L;
        long long3 = 0L;
        int n = 0;
        boolean b = true;
        // When the decoder reports sequential decoding, the four elements are read once each in
        // index order and the mask is 15 (0x1|0x2|0x4|0x8), marking all of them present.
        if (beginStructure.decodeSequentially()) {
            long2 = beginStructure.decodeLongElement(descriptor, 0);
            str = beginStructure.decodeStringElement(descriptor, 1);
            long1 = beginStructure.decodeLongElement(descriptor, 2);
            list = (List) beginStructure.decodeSerializableElement(descriptor, 3, $childSerializers[3], null);
            n = 15;
        }
        else {
            int n2 = 0;
            while (b) {
                // Otherwise indices arrive in any order until -1, and each branch stores its value
                // and ORs in its bit. For example, input with only id and status ends with mask
                // 0x1|0x4 = 5, while an index above 3 throws UnknownFieldException.
                final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex == -1) {
                    b = false;
                }
                else if (decodeElementIndex == 0) {
                    long3 = beginStructure.decodeLongElement(descriptor, 0);
                    n2 |= 0x1;
                }
                else if (decodeElementIndex == 1) {
                    str = beginStructure.decodeStringElement(descriptor, 1);
                    n2 |= 0x2;
                }
                else if (decodeElementIndex == 2) {
                    long1 = beginStructure.decodeLongElement(descriptor, 2);
                    n2 |= 0x4;
                }
                else {
                    if (decodeElementIndex != 3) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    // The list decoded so far is passed back as the previous value, so a repeated
                    // required_fields key hands the serializer the earlier list.
                    list = (List) beginStructure.decodeSerializableElement(descriptor, 3, $childSerializers[3], list);
                    n2 |= 0x8;
                }
            }
            n = n2;
            // The loop stores id in long3; copying it into long2 here lets both paths pass id to
            // the constructor through the same variable.
            long2 = long3;
        }
        beginStructure.endStructure(descriptor);
        // The mask comes first, ahead of the values. Elements that never arrived are passed as 0L
        // or null.
        return new AvailableLibrary(n, long2, str, long1, list, null);
    }

    public final void serialize(final Encoder encoder, final AvailableLibrary availableLibrary) {
        final SerialDescriptor descriptor = AvailableLibrarySerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // endStructure must follow the write call so the encoder closes the structure that
        // beginStructure opened.
        AvailableLibrary.write$Self$legacy_shared_release(availableLibrary, beginStructure, descriptor);
        beginStructure.endStructure(descriptor);
    }
}
