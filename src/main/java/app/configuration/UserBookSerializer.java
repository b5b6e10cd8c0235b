/*
 * Converts UserBook values to and from a kotlinx.serialization format as a one-element structure
 * holding a Duration handled by DurationSerializer. Decoding records whether that element appeared
 * and passes the result as bit 0 to the UserBook constructor, which supplies five seconds when the
 * element is absent. Encoding skips the element when it equals five seconds, unless the encoder
 * asks for defaults. The static initializer creates the single INSTANCE and its descriptor once.
 */
package app.configuration;

import kotlin.time.Duration;
import time.DurationCalls;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DurationSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import runtime.KotlinArrays;

public final class UserBookSerializer implements GeneratedSerializer {
    public static final UserBookSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new UserBookSerializer();
        // The element count of 1 matches the single addElement call. Index 0 is the only valid
        // element index in this class.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.domain.configuration.Configuration.UserBook", INSTANCE, 1);
        // Flagged optional (true), so input may leave the duration out.
        generatedDescriptor.addElement("fetchDebounceDuration", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final UserBook deserialize(Decoder decoder) {
        KotlinArrays.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = UserBookSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Duration timeout_duration = null;
        int seen = 0;
        // In sequential mode the one element is read directly and seen becomes 1.
        if (composite.decodeSequentially()) {
            timeout_duration = composite.decodeSerializableElement(descriptor, 0, DurationSerializer.INSTANCE, null);
            seen = 1;
        }
        else {
            boolean decoding = true;
            // Loops until decodeElementIndex returns -1. An empty structure leaves seen at 0 and
            // timeout_duration at null.
            while (decoding) {
                int index = composite.decodeElementIndex(descriptor);
                if (index == -1) {
                    decoding = false;
                }
                else {
                    // Any index other than 0 raises UnknownFieldException.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // A repeated element is decoded again with the earlier value passed as
                    // previousValue.
                    timeout_duration = composite.decodeSerializableElement(descriptor, 0, DurationSerializer.INSTANCE, timeout_duration);
                    seen |= 1;
                }
            }
        }
        composite.endStructure(descriptor);
        // Example: with seen = 0 the constructor ignores the null duration and uses five seconds.
        return new UserBook(seen, timeout_duration);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return UserBookSerializer.descriptor;
    }

    public final void serialize(Encoder encoder, UserBook value) {
        KotlinArrays.checkNotNullParameter(encoder, "encoder");
        KotlinArrays.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = UserBookSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        long unbox_impl = value.fetchDebounceDuration;
        // A value of exactly five seconds is left out unless the encoder requests defaults.
        // Decoding restores it through the constructor default.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || !DurationCalls.equal(unbox_impl, DurationKt.toDuration(5, DurationUnit.SECONDS))) {
            composite.encodeSerializableElement(descriptor, 0, DurationSerializer.INSTANCE, DurationCalls.box(unbox_impl));
        }
        composite.endStructure(descriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Untyped entry point. The cast throws ClassCastException for a value that is not a
        // UserBook.
        this.serialize(encoder, (UserBook)value);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Holds one entry, matching the single descriptor element.
        return new KSerializer[]{DurationSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private UserBookSerializer() {}
}
