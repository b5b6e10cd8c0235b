/*
 * Reads and writes FeaturedBlocks, a structure with one element, content, whose serializer is
 * taken from FeaturedBlocks.$childSerializers[0]. Decoding collects the content list and a one-bit
 * presence mask for the FeaturedBlocks constructor. Encoding wraps
 * FeaturedBlocks.write$Self$legacy_shared_release in beginStructure and endStructure on the same
 * descriptor.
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

public final class FeaturedBlocksSerializer implements GeneratedSerializer<FeaturedBlocks> {
    public static final FeaturedBlocksSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    private FeaturedBlocksSerializer() {
        super();
    }

    static {
        final FeaturedBlocksSerializer instance = new FeaturedBlocksSerializer();
        INSTANCE = instance;
        // Unlike the other descriptors in this package, this serial name is the bare class name.
        // The count 1 must match the single addElement call, which makes content index 0.
        final PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("FeaturedBlocks", instance, 1);
        serialDesc.addElement("content", false);
        descriptor = serialDesc;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[] { FeaturedBlocks.$childSerializers[0] };
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return FeaturedBlocksSerializer.descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final FeaturedBlocks deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = FeaturedBlocksSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final KSerializer[] $childSerializers = FeaturedBlocks.$childSerializers;
        List list = null;
        int n;
        if (beginStructure.decodeSequentially()) {
            list = (List) beginStructure.decodeSerializableElement(descriptor, 0, $childSerializers[0], null);
            // With sequential decoding the one element is read directly and the mask is 1, the bit
            // for index 0.
            n = 1;
        }
        else {
            int n2 = 0;
            boolean b = true;
            while (b) {
                final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex == -1) {
                    b = false;
                }
                else {
                    // Any index other than 0 or the end marker -1 is rejected with
                    // UnknownFieldException. If content never appears, the loop ends with mask 0
                    // and list still null.
                    if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    // Passing the current list back as the previous value means a repeated content
                    // key gives the element serializer the earlier list.
                    list = (List) beginStructure.decodeSerializableElement(descriptor, 0, $childSerializers[0], list);
                    n2 |= 0x1;
                }
            }
            n = n2;
        }
        beginStructure.endStructure(descriptor);
        // The trailing null fills the constructor's last parameter, after the mask and the list.
        return new FeaturedBlocks(n, list, null);
    }

    public final void serialize(final Encoder encoder, final FeaturedBlocks featuredBlocks) {
        final SerialDescriptor descriptor = FeaturedBlocksSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        FeaturedBlocks.write$Self$legacy_shared_release(featuredBlocks, beginStructure, descriptor);
        beginStructure.endStructure(descriptor);
    }
}
