/*
 * Converts LibraryExtraRequestData to and from a structure of two required strings, fieldName at
 * index 0 and fieldValue at index 1. The descriptor is built once in the static block of the
 * single instance. deserialize collects both strings plus a bitmask of which ones arrived and
 * passes them to the model constructor. serialize delegates element writing to the model between
 * opening and closing the structure.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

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

public final class LibraryExtraRequestDataSerializer implements GeneratedSerializer {
    public static final LibraryExtraRequestDataSerializer INSTANCE = new LibraryExtraRequestDataSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.LibraryExtraRequestData", INSTANCE, 2);
        // false on both elements marks them required; indexes 0 and 1 set here are the ones the
        // decoder may return.
        pluginDescriptor.addElement("fieldName", false);
        pluginDescriptor.addElement("fieldValue", false);

        descriptor = pluginDescriptor;
    }

    private LibraryExtraRequestDataSerializer() {
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE };
    }

    @Override
    public final LibraryExtraRequestData deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        SerialDescriptor serialDescriptor = INSTANCE.descriptor;

        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);

        String fieldName;
        String fieldValue;
        // Bit n of seenMask is set when element n was decoded.
        int seenMask;
        boolean decodeSequentially = beginStructure.decodeSequentially();

        if (decodeSequentially) {
            fieldName = beginStructure.decodeStringElement(serialDescriptor, 0);
            fieldValue = beginStructure.decodeStringElement(serialDescriptor, 1);
            // 3 sets bits 0 and 1, since sequential mode delivers both strings.
            seenMask = 3;
        } else {
            // Strings that are not read stay null; for an input with only fieldName, the loop ends
            // with seenMask 1 and fieldValue null.
            fieldName = null;
            fieldValue = null;
            seenMask = 0;

            boolean reading = true;

            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        // Indexes beyond 1 do not exist in this descriptor, so decoding fails.
                        throw new UnknownFieldException(decodeElementIndex);
                    }

                    fieldValue = beginStructure.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                } else {
                    fieldName = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                }
            }
        }

        // This line is reached only after the loop sees -1 or the sequential reads finish; an
        // UnknownFieldException skips it.
        beginStructure.endStructure(serialDescriptor);

        return new LibraryExtraRequestData(seenMask, fieldName, fieldValue, null);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Bridge for the untyped interface; any other type fails the cast.
        serialize(encoder, (LibraryExtraRequestData) obj);
    }

    public final void serialize(Encoder encoder, LibraryExtraRequestData value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");

        SerialDescriptor serialDescriptor = INSTANCE.descriptor;

        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);

        // Element writing is delegated to the model's static writer while the composite encoder is
        // open.
        LibraryExtraRequestData.write$Self$legacy_shared_release(value, beginStructure, serialDescriptor);

        beginStructure.endStructure(serialDescriptor);
    }
}
