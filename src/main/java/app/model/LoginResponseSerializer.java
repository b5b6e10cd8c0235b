/*
 * Converts LoginResponse to and from a three-element structure: the required strings id and
 * sessionId, and an optional, nullable integer credits. A single instance builds the descriptor in
 * its static block. deserialize reads the elements in order or by index, tracking each one in a
 * bitmask that goes to the model constructor along with the values. serialize lets LoginResponse
 * write its own elements inside the opened structure.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class LoginResponseSerializer implements GeneratedSerializer {
    public static final LoginResponseSerializer INSTANCE = new LoginResponseSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.LoginResponse", INSTANCE, 3);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("sessionId", false);
        // credits is optional, and childSerializers wraps its int serializer as nullable, so the
        // value can be absent or explicitly null.
        pluginDescriptor.addElement("credits", true);

        descriptor = pluginDescriptor;
    }

    private LoginResponseSerializer() {
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        return new KSerializer[] {
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)
        };
    }

    @Override
    public final LoginResponse deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        SerialDescriptor serialDescriptor = INSTANCE.descriptor;

        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);

        boolean decodeSequentially = beginStructure.decodeSequentially();

        // id starts as null on both paths, so a loop that never sees index 0 passes null for it.
        String id = null;
        String sessionId;
        Integer credits;
        // Bit n of seenMask is set when element n was decoded.
        int seenMask;
        if (decodeSequentially) {
            id = beginStructure.decodeStringElement(serialDescriptor, 0);
            sessionId = beginStructure.decodeStringElement(serialDescriptor, 1);
            // The nullable element decoder accepts a null credits value instead of failing on it.
            credits = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, null);
            // 7 sets bits 0, 1 and 2 for the three elements read in order.
            seenMask = 7;
        } else {
            sessionId = null;
            credits = null;
            seenMask = 0;

            boolean reading = true;

            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex != 0) {
                    if (decodeElementIndex == 1) {
                        sessionId = beginStructure.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                    } else if (decodeElementIndex == 2) {
                        // The previous credits value is passed along, so a repeated key is decoded
                        // with it available.
                        credits = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, credits);
                        seenMask |= 4;
                    } else {
                        // Indexes above 2 are unknown to the descriptor and abort decoding.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    id = beginStructure.decodeStringElement(serialDescriptor, 0);

                    seenMask |= 1;
                }
            }
        }

        beginStructure.endStructure(serialDescriptor);

        // Example: an input with id and sessionId but no credits gives seenMask 1|2 = 3 and
        // credits null.
        return new LoginResponse(seenMask, id, sessionId, credits, null);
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
        // Bridge for the untyped interface; a value that is not a LoginResponse fails the cast.
        serialize(encoder, (LoginResponse) obj);
    }

    public final void serialize(Encoder encoder, LoginResponse value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");

        SerialDescriptor serialDescriptor = INSTANCE.descriptor;

        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);

        // Element writing is left to LoginResponse's static writer, which runs between
        // beginStructure and endStructure.
        LoginResponse.write$Self$legacy_shared_release(value, beginStructure, serialDescriptor);

        beginStructure.endStructure(serialDescriptor);
    }
}
