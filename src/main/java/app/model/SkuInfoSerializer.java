/*
 * Reads and writes SkuInfo as two elements: sku as a string at index 0 and number_in_series as an
 * int at index 1. Unlike the list-bearing types here, it takes no entry from
 * SkuInfo.$childSerializers, because both element serializers are built-in primitives. Decoding
 * builds a SkuInfo from the two values and a presence bitmask. Encoding delegates to
 * SkuInfo.write$Self$legacy_shared_release between beginStructure and endStructure.
 */
package app.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SkuInfoSerializer implements GeneratedSerializer<SkuInfo> {
    public static final SkuInfoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    private SkuInfoSerializer() {
        super();
    }

    static {
        final SkuInfoSerializer instance = new SkuInfoSerializer();
        INSTANCE = instance;
        // The count 2 must equal the two addElement calls, whose order makes sku index 0 and
        // number_in_series index 1.
        final PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.SkuInfo", instance, 2);
        serialDesc.addElement("sku", false);
        serialDesc.addElement("number_in_series", false);
        descriptor = serialDesc;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[] { StringSerializer.INSTANCE, IntSerializer.INSTANCE };
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return SkuInfoSerializer.descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SkuInfo deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = SkuInfoSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        String str = null;
        // When an element is absent, number_in_series defaults to 0 and sku to null. The mask
        // passed to the constructor is the only record of whether a 0 was actually decoded.
        int decodeIntElement = 0;
        int n = 0;
        boolean b = true;
        if (beginStructure.decodeSequentially()) {
            str = beginStructure.decodeStringElement(descriptor, 0);
            decodeIntElement = beginStructure.decodeIntElement(descriptor, 1);
            // Sequential decoding reads both elements in order and sets mask 3 (0x1|0x2).
            n = 3;
        }
        else {
            int n2 = 0;
            while (b) {
                // Index 0 sets bit 0x1, index 1 sets 0x2, -1 stops the loop, and any other index
                // throws UnknownFieldException. Input with only sku ends with mask 1 and
                // number_in_series 0.
                final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex == -1) {
                    b = false;
                }
                else if (decodeElementIndex == 0) {
                    str = beginStructure.decodeStringElement(descriptor, 0);
                    n2 |= 0x1;
                }
                else {
                    if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    decodeIntElement = beginStructure.decodeIntElement(descriptor, 1);
                    n2 |= 0x2;
                }
            }
            n = n2;
        }
        beginStructure.endStructure(descriptor);
        // The trailing null fills the constructor's last parameter.
        return new SkuInfo(n, str, decodeIntElement, null);
    }

    public final void serialize(final Encoder encoder, final SkuInfo skuInfo) {
        final SerialDescriptor descriptor = SkuInfoSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        SkuInfo.write$Self$legacy_shared_release(skuInfo, beginStructure, descriptor);
        beginStructure.endStructure(descriptor);
    }
}
