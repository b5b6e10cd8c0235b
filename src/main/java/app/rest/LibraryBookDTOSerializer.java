/*
 * Converts LibraryBookDTO to and from a kotlinx.serialization structure with two required
 * elements: sku (string, index 0) and isFinished (boolean, index 1). Serialization writes both in
 * index order. Deserialization reads them sequentially when the decoder allows it, and otherwise
 * by element index in any order. Each field read is recorded as a bit, so the DTO constructor can
 * reject input that lacks either one.
 */
package app.rest;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryBookDTOSerializer
implements GeneratedSerializer {
    public static final LibraryBookDTOSerializer INSTANCE = new LibraryBookDTOSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Both elements are added with optional set to false, so input missing either is an error.
        // The order of addElement calls fixes the indices used below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.infrastructure.rest.BookRequests.LibraryBookDTO", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("sku", false);
        pluginGeneratedSerialDescriptor.addElement("isFinished", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private LibraryBookDTOSerializer() {
    }

    public KSerializer[] childSerializers() {
        // Child serializers are listed in the same order as the descriptor's elements.
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object object) {
        this.serialize(encoder, (LibraryBookDTO)object);
    }

    public KSerializer[] typeParametersSerializers() {
        return DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public LibraryBookDTO deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String sku;
        boolean isFinished;
        // bit mask of the fields that were read
        int seenFields;
        if (compositeDecoder.decodeSequentially()) {
            sku = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            isFinished = compositeDecoder.decodeBooleanElement(serialDescriptor, 1);
            // Sequential decoding reads every element in order, so both bits are set.
            seenFields = 3;
        } else {
            // sku stays null if it is absent. The constructor's mask check then throws before that
            // null can be kept.
            sku = null;
            isFinished = false;
            seenFields = 0;
            boolean decoding = true;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // Index -1 ends the loop; any index other than 0 or 1 throws
                // UnknownFieldException.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        isFinished = compositeDecoder.decodeBooleanElement(serialDescriptor, 1);
                        // Example: input with only isFinished leaves seenFields at 2. Since 2 & 3
                        // = 2, the constructor's check fails.
                        seenFields |= 2;
                        continue;
                    }
                    sku = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    // A repeated sku overwrites the earlier value without changing the mask.
                    seenFields |= 1;
                    continue;
                }
                decoding = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new LibraryBookDTO(seenFields, sku, isFinished);
    }

    public void serialize(Encoder encoder, LibraryBookDTO libraryBookDTO) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(libraryBookDTO, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Fields are written in descriptor order: sku first, then isFinished.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, libraryBookDTO.sku);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 1, libraryBookDTO.isFinished);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
