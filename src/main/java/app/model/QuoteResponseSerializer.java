package app.model;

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
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class QuoteResponseSerializer implements GeneratedSerializer<QuoteResponse> {
    public static final QuoteResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private QuoteResponseSerializer() {
    }

    static {
        QuoteResponseSerializer quoteResponseSerializer = new QuoteResponseSerializer();
        INSTANCE = quoteResponseSerializer;
        PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.QuoteResponse", quoteResponseSerializer, 2);
        $serialDesc.addElement("quote", false);
        // true marks attr as optional, so the input may leave it out; quote, added with false,
        // stays required.
        $serialDesc.addElement("attr", true);
        descriptor = $serialDesc;
    }

    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 1 wraps the string serializer as nullable, which is why attr can hold null while
        // quote cannot.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    public QuoteResponse deserialize(Decoder decoder) {
        int mask;
        String quote;
        String attr;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        if (beginStructure.decodeSequentially()) {
            quote = beginStructure.decodeStringElement(descriptor2, 0);
            // attr goes through the nullable serializer, so an explicit null is accepted here,
            // unlike for quote.
            attr = beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, null);
            // Both elements were read, so mask is 1 | 2 = 3.
            mask = 3;
        } else {
            // Unseen elements keep null and leave their bit clear, so input with only quote gives
            // mask 1.
            quote = null;
            attr = null;
            mask = 0;
            boolean more = true;
            while (more) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    more = false;
                } else if (decodeElementIndex == 0) {
                    quote = beginStructure.decodeStringElement(descriptor2, 0);
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    // The current attr is passed back as the previous value in case the key
                    // repeats.
                    attr = beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, attr);
                    mask |= 2;
                } else {
                    // Any index other than -1, 0 or 1 throws UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        beginStructure.endStructure(descriptor2);
        // The constructor gets the mask and both values; the trailing null fills its last
        // parameter.
        return new QuoteResponse(mask, quote, attr, null);
    }

    public void serialize(Encoder encoder, QuoteResponse quoteResponse) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        QuoteResponse.write$Self$legacy_shared_release(quoteResponse, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }
}
