/*
 * Encodes and decodes FeatureFlags as a one-element structure whose optional ebooks element is a
 * boolean. The static block builds the descriptor once, and deserialize, serialize and
 * getDescriptor all share it. deserialize reads the element in one fixed pass or by looping over
 * element indices. It then hands the value and a presence bitmask to the FeatureFlags decoding
 * constructor, which supplies false when the element was absent. serialize leaves ebooks out when
 * it is false unless the encoder asks for defaults.
 */
package app.configuration;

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

public final class FeatureFlagsSerializer implements GeneratedSerializer {
    public static final FeatureFlagsSerializer INSTANCE = new FeatureFlagsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "com.dorvevia.domain.configuration.Configuration.FeatureFlags", INSTANCE, 1);
        // The true flag marks ebooks as optional, so input may omit it.
        generatedDescriptor.addElement("ebooks", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final FeatureFlags deserialize(Decoder decoder) {
        SerialDescriptor descriptor = FeatureFlagsSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // In sequential mode the format supplies every element in index order, so no index lookup
        // is done.
        boolean decodeSequentially = composite.decodeSequentially();
        // Holds the loop flag first and the bitmask of decoded elements afterwards.
        int seen = 1;
        boolean ebooks;
        // On this path seen keeps its initial 1, which doubles as the presence bit for ebooks.
        if (decodeSequentially) {
            ebooks = composite.decodeBooleanElement(descriptor, 0);
        } else {
            ebooks = false;
            int decodedMask = 0;
            // Loops until the decoder returns -1 for the end of the structure; seen is cleared to
            // stop the loop and then replaced by the mask. For example, input with ebooks true
            // gives index 0 (decodedMask 1), then -1, so seen ends as 1. Empty input leaves
            // decodedMask 0 and ebooks false. A repeated ebooks element overwrites the earlier
            // value.
            while (seen != 0) {
                int elementIndex = composite.decodeElementIndex(descriptor);
                if (elementIndex != -1) {
                    if (elementIndex != 0) {
                        // Any index other than 0 has no element in the descriptor, so decoding
                        // fails.
                        throw new UnknownFieldException(elementIndex);
                    }
                    ebooks = composite.decodeBooleanElement(descriptor, 0);
                    decodedMask |= 1;
                    continue;
                }
                seen = 0;
            }
            seen = decodedMask;
        }
        composite.endStructure(descriptor);
        return new FeatureFlags(seen, ebooks);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, FeatureFlags value) {
        SerialDescriptor descriptor = FeatureFlagsSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        boolean shouldEncodeElementDefault = composite.shouldEncodeElementDefault(descriptor, 0);
        boolean ebooks = value.ebooks;
        // Skips writing false, which the constructor would restore anyway, unless the encoder
        // requests defaults; true is always written.
        if (shouldEncodeElementDefault || ebooks) {
            composite.encodeBooleanElement(descriptor, 0, ebooks);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /**
     * Untyped entry point of the serializer interface; a value that is not a FeatureFlags fails
     * the cast with ClassCastException.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (FeatureFlags) value);
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private FeatureFlagsSerializer() {}
}
