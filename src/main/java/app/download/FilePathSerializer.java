/*
 * Recursive kotlinx.serialization serializer for FilePath. A path is encoded as a two-element
 * structure: element 0 is the parent, written with this same serializer as a nullable value, and
 * element 1 is the segment string. A root has a null parent, which ends the nesting. Decoding
 * reads both elements in order when the format decodes sequentially. Otherwise it loops over
 * indices, setting bit 0 for the parent and bit 1 for the segment. The mask goes to FilePath's
 * checking constructor, which also re-checks the segment text.
 */
package app.download;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import runtime.KotlinArrays;

public final class FilePathSerializer implements GeneratedSerializer {
    public static final FilePathSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    private FilePathSerializer() {
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // The parent is a nullable reference to this serializer, which gives the recursion; the
        // segment is a plain string.
        return new kotlinx.serialization.KSerializer[] { kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(INSTANCE), StringSerializer.INSTANCE };
    }

    @Override
    public final FilePath deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        KotlinArrays.requireParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Object decodeNullableSerializableElement;
        String decodeStringElement;
        boolean decodeSequentially = beginStructure.decodeSequentially();
        int i = 0;
        if (decodeSequentially) {
            // The last argument is the previous value for the element; nothing was decoded before
            // in sequential mode, so it is null.
            decodeNullableSerializableElement = beginStructure.decodeNullableSerializableElement(descriptor2, 0, INSTANCE, null);
            decodeStringElement = beginStructure.decodeStringElement(descriptor2, 1);
            // Both elements were read, so the mask is binary 11.
            i = 3;
        } else {
            decodeNullableSerializableElement = null;
            decodeStringElement = null;
            // Loop flag, kept separate from i because i collects the seen-bits here.
            int i2 = 1;
            while (i2 != 0) {
                int indexVarargs = beginStructure.decodeElementIndex(descriptor2);
                if (indexVarargs == -1) {
                    i2 = 0;
                } else if (indexVarargs == 0) {
                    // Passes the parent decoded so far as the previous value, for the case where
                    // the format repeats index 0.
                    decodeNullableSerializableElement = beginStructure.decodeNullableSerializableElement(descriptor2, 0, INSTANCE, decodeNullableSerializableElement);
                    i |= 1;
                } else if (indexVarargs != 1) {
                    throw new UnknownFieldException(indexVarargs);
                } else {
                    decodeStringElement = beginStructure.decodeStringElement(descriptor2, 1);
                    // If only the segment arrives, the mask is 2. FilePath's constructor then
                    // finds 3 != (2 & 3) and raises the missing-field error.
                    i |= 2;
                }
            }
        }
        beginStructure.endStructure(descriptor2);
        // A root decodes its parent as null; deeper paths get the recursively decoded parent.
        return new FilePath(i, (FilePath) decodeNullableSerializableElement, decodeStringElement);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, FilePath value) {
        KotlinArrays.requireParameter(encoder, "encoder");
        KotlinArrays.requireParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // The parent is written first, recursively, so a path of depth n produces n nested
        // structures.
        beginStructure.encodeNullableSerializableElement(descriptor2, 0, INSTANCE, value.parent);
        beginStructure.encodeStringElement(descriptor2, 1, value.segment);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        // Bridge for the untyped KSerializer interface; a value that is not a FilePath fails the
        // cast.
        serialize(encoder, (FilePath) value);
    }

    static {
        FilePathSerializer filePathSerializer = new FilePathSerializer();
        INSTANCE = filePathSerializer;
        PluginGeneratedSerialDescriptor kermit_serialization_descriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.domain.file.FilePath", filePathSerializer, 2);
        // Both elements are non-optional, matching the mask of 3 that FilePath's constructor
        // requires.
        kermit_serialization_descriptor.addElement("parent", false);
        kermit_serialization_descriptor.addElement("segment", false);
        descriptor = kermit_serialization_descriptor;
    }
}
