/*
 * kotlinx.serialization serializer for DownloadableFileId that writes and reads a one-element
 * structure holding the long value. The static block builds the single instance and its
 * descriptor. Serialize and deserialize both bracket their element calls with beginStructure and
 * endStructure on that descriptor. On decoding, element 0 is read directly when the format decodes
 * sequentially. Otherwise the code loops over element indices and records in a bitmask which
 * fields it saw. The mask then goes to the id's checking constructor.
 */
package app.download;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import runtime.KotlinArrays;

public final class DownloadableFileIdSerializer implements GeneratedSerializer {
    public static final DownloadableFileIdSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    private DownloadableFileIdSerializer() {
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // One child serializer per element, in descriptor order: the long value.
        return new kotlinx.serialization.KSerializer[] { LongSerializer.INSTANCE };
    }

    @Override
    public final DownloadableFileId deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        KotlinArrays.requireParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        long decodeLongElement;
        // Sequential formats promise elements in declaration order, so index 0 can be read without
        // asking for indices.
        boolean decodeSequentially = beginStructure.decodeSequentially();
        // Starts at 1, so the sequential branch already reports the value as seen. In the loop
        // branch the same variable first serves as the keep-looping flag.
        int i = 1;
        if (decodeSequentially) {
            decodeLongElement = beginStructure.decodeLongElement(descriptor2, 0);
        } else {
            int i2 = 0;
            decodeLongElement = 0;
            while (i != 0) {
                int indexVarargs = beginStructure.decodeElementIndex(descriptor2);
                // -1 is CompositeDecoder.DECODE_DONE: the structure has no more elements, so the
                // loop stops.
                if (indexVarargs == -1) {
                    i = 0;
                } else if (indexVarargs != 0) {
                    // The descriptor has only element 0, so any other index is rejected.
                    throw new UnknownFieldException(indexVarargs);
                } else {
                    decodeLongElement = beginStructure.decodeLongElement(descriptor2, 0);
                    i2 |= 1;
                }
            }
            // The loop flag is replaced by the seen-bits. An input with no value leaves i2 at 0,
            // and the constructor then raises the missing-field error.
            i = i2;
        }
        // Closes the structure after every element read, as the decoder expects before returning
        // the result.
        beginStructure.endStructure(descriptor2);
        return new DownloadableFileId(i, decodeLongElement);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, DownloadableFileId value) {
        KotlinArrays.requireParameter(encoder, "encoder");
        KotlinArrays.requireParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // Encoding always writes element 0, so output always carries the value bit that decoding
        // checks for.
        beginStructure.encodeLongElement(descriptor2, 0, value.value);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        // Bridge for the untyped KSerializer interface; any value that is not a DownloadableFileId
        // fails the cast.
        serialize(encoder, (DownloadableFileId) value);
    }

    static {
        DownloadableFileIdSerializer downloadableFileIdSerializer = new DownloadableFileIdSerializer();
        INSTANCE = downloadableFileIdSerializer;
        PluginGeneratedSerialDescriptor kermit_serialization_descriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.domain.file.DownloadableFile.Id", downloadableFileIdSerializer, 1);
        // false marks the element as not optional, which matches the constructor's missing-field
        // check on bit 0.
        kermit_serialization_descriptor.addElement("value", false);
        descriptor = kermit_serialization_descriptor;
    }
}
