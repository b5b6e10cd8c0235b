/*
 * Converts AccountCredits to and from a one-element structure whose only, required element is the
 * int credits. A single shared instance builds the descriptor once in its static block.
 * deserialize reads the element either in fixed order or by index, then passes the value and a
 * mask of the elements seen to the model's constructor. serialize opens the structure and lets
 * AccountCredits write its own fields before closing it.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AccountCreditsSerializer implements GeneratedSerializer {
    public static final AccountCreditsSerializer INSTANCE = new AccountCreditsSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.AccountCredits", INSTANCE, 1);
        // false marks credits as required; its index 0 must match the index used when decoding
        // below.
        pluginDescriptor.addElement("credits", false);

        descriptor = pluginDescriptor;
    }

    private AccountCreditsSerializer() {
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        return new KSerializer[] { IntSerializer.INSTANCE };
    }

    @Override
    public final AccountCredits deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        SerialDescriptor serialDescriptor = INSTANCE.descriptor;

        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);

        int credits;
        // Bit n of seenMask is set when element n was decoded.
        int seenMask;
        // In sequential mode the decoder supplies every element in declared order, so the element
        // is read directly and its bit set without the index loop.
        boolean decodeSequentially = beginStructure.decodeSequentially();

        if (decodeSequentially) {
            credits = beginStructure.decodeIntElement(serialDescriptor, 0);
            seenMask = 1;
        } else {
            credits = 0;
            seenMask = 0;

            boolean reading = true;

            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);

                // -1 means the decoder has no more elements; an input without credits leaves
                // credits 0 and seenMask 0 for the constructor.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else {
                    if (decodeElementIndex != 0) {
                        // Any index other than 0 has no element in this descriptor, so decoding
                        // stops with UnknownFieldException.
                        throw new UnknownFieldException(decodeElementIndex);
                    }

                    credits = beginStructure.decodeIntElement(serialDescriptor, 0);
                    seenMask |= 1;
                }
            }
        }

        beginStructure.endStructure(serialDescriptor);

        return new AccountCredits(seenMask, credits, null);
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
        // Bridge for the untyped serializer interface; a value that is not an AccountCredits fails
        // the cast.
        serialize(encoder, (AccountCredits) obj);
    }

    public final void serialize(Encoder encoder, AccountCredits value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");

        SerialDescriptor serialDescriptor = INSTANCE.descriptor;

        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);

        AccountCredits.write$Self$legacy_shared_release(value, beginStructure, serialDescriptor);

        beginStructure.endStructure(serialDescriptor);
    }
}
