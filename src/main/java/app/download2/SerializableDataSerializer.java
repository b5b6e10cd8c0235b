/*
 * kotlinx.serialization serializer for SerializableData that writes id, request and outputPath as
 * elements 0, 1 and 2, each with its own serializer. Encoding writes all three in order. Decoding
 * reads the three in order when the format supports sequential decoding. Otherwise it loops over
 * the indices the decoder reports and records each field seen in a bitmask, which the
 * SerializableData constructor then checks. A single descriptor, built in the static initializer,
 * names the structure and its elements.
 */
package app.download2;

import app.download.DownloadableFileId;
import app.download.DownloadableFileIdSerializer;
import app.download.FilePath;
import app.download.FilePathSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import app.network.SimpleRequestData;
import app.network.SimpleRequestDataSerializer;

public final class SerializableDataSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * Static fields initialise in textual order, so INSTANCE is set before the static block below
     * runs and uses it.
     */
    public static final SerializableDataSerializer INSTANCE = new SerializableDataSerializer();

    @Override
    public final KSerializer[] childSerializers() {
        // The order here must match the descriptor indices 0, 1 and 2.
        return new KSerializer[]{DownloadableFileIdSerializer.INSTANCE, SimpleRequestDataSerializer.INSTANCE, FilePathSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (SerializableData) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SerializableData deserialize(Decoder decoder) {
        mm.h_2.w(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        // A sequential decoder delivers every element in index order, so the mask is set to 7
        // without checking each field.
        boolean decodeSequentially = compositeDecoder.decodeSequentially();
        DownloadableFileId downloadableFileId = null;
        SimpleRequestData simpleRequestData = null;
        FilePath filePath = null;
        int i = 0;
        if (decodeSequentially) {
            downloadableFileId = (DownloadableFileId) compositeDecoder.decodeSerializableElement(descriptor2, 0, DownloadableFileIdSerializer.INSTANCE, null);
            simpleRequestData = (SimpleRequestData) compositeDecoder.decodeSerializableElement(descriptor2, 1, SimpleRequestDataSerializer.INSTANCE, null);
            filePath = (FilePath) compositeDecoder.decodeSerializableElement(descriptor2, 2, FilePathSerializer.INSTANCE, null);
            i = 7;
        } else {
            boolean hasMore = true;
            while (hasMore) {
                int elementIndex = compositeDecoder.decodeElementIndex(descriptor2);
                // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
                if (elementIndex == -1) {
                    hasMore = false;
                } else if (elementIndex == 0) {
                    // The earlier value is passed back, so a repeated element is handled by the
                    // element serializer; the bit is set either way.
                    downloadableFileId = (DownloadableFileId) compositeDecoder.decodeSerializableElement(descriptor2, 0, DownloadableFileIdSerializer.INSTANCE, downloadableFileId);
                    i |= 1;
                } else if (elementIndex == 1) {
                    simpleRequestData = (SimpleRequestData) compositeDecoder.decodeSerializableElement(descriptor2, 1, SimpleRequestDataSerializer.INSTANCE, simpleRequestData);
                    i |= 2;
                } else {
                    if (elementIndex != 2) {
                        // Any index above 2 is rejected rather than skipped.
                        throw new UnknownFieldException(elementIndex);
                    }
                    filePath = (FilePath) compositeDecoder.decodeSerializableElement(descriptor2, 2, FilePathSerializer.INSTANCE, filePath);
                    i |= 4;
                }
            }
        }
        // endStructure is called only after every element has been read, and before the object is
        // built.
        compositeDecoder.endStructure(descriptor2);
        // Example: input with only id and outputPath leaves i at 5, so the constructor throws
        // because request is missing.
        return new SerializableData(i, downloadableFileId, simpleRequestData, filePath);
    }

    public final void serialize(Encoder encoder, SerializableData serializableData) {
        mm.h_2.w(encoder, "encoder");
        mm.h_2.w(serializableData, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        compositeEncoder.encodeSerializableElement(descriptor2, 0, DownloadableFileIdSerializer.INSTANCE, serializableData.id);
        compositeEncoder.encodeSerializableElement(descriptor2, 1, SimpleRequestDataSerializer.INSTANCE, serializableData.request);
        compositeEncoder.encodeSerializableElement(descriptor2, 2, FilePathSerializer.INSTANCE, serializableData.outputPath);
        compositeEncoder.endStructure(descriptor2);
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private SerializableDataSerializer() {
    }

    static {
        // The serial name and element names are what encoded data refers to; renaming any of them
        // stops data written earlier from decoding.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.infrastructure.rest.file.PersistentDownloadClient.SerializableData", INSTANCE, 3);
        // false marks each element as not optional, which matches the all-bits check in the
        // SerializableData constructor.
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("request", false);
        serialDescriptor.addElement("outputPath", false);
        descriptor = serialDescriptor;
    }
}
