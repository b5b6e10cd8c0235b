/*
 * Converts SuccessFailResponse, a structure with a single boolean element named success, to and
 * from kotlinx.serialization formats through one shared instance.
 */
package app.model;

public final class SuccessFailResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final SuccessFailResponseSerializer INSTANCE = new SuccessFailResponseSerializer();

    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // One non-optional slot, at index 0.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.SuccessFailResponse", INSTANCE, 1);
        serialDescriptor.addElement("success", false);
        descriptor = serialDescriptor;
    }

    private SuccessFailResponseSerializer() {
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // A single plain boolean serializer for index 0, so success can never be null.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.BooleanSerializer.INSTANCE};
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        serialize(encoder, (SuccessFailResponse) value);
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /**
     * Reads the one boolean. Outside sequential mode, input that omits it leaves success false and
     * the mask 0, so only the mask shows whether it was read.
     */
    @Override
    public final SuccessFailResponse deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        // one bit per element that was read
        int seenMask;
        boolean success;
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        if (compositeDecoder.decodeSequentially()) {
            success = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
            seenMask = 1;
        } else {
            success = false;
            boolean decoding = true;
            seenMask = 0;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 ends the loop. The only accepted index is 0, and any other index throws
                // UnknownFieldException.
                if (index == -1) {
                    decoding = false;
                } else {
                    if (index != 0) {
                        throw new kotlinx.serialization.UnknownFieldException(index);
                    }
                    // A repeated success key overwrites the earlier value, and the mask bit is set
                    // either way.
                    success = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                    seenMask |= 1;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new SuccessFailResponse(seenMask, success, null);
    }

    /**
     * Field writing is left to SuccessFailResponse.write$Self$legacy_shared_release, called
     * between beginStructure and endStructure on this descriptor.
     */
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, SuccessFailResponse successFailResponse) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        SuccessFailResponse.write$Self$legacy_shared_release(successFailResponse, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
