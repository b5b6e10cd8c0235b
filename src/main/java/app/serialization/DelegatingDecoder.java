/*
 * Adapts a DecoderDelegate to the Decoder interface so serializers can read through it. Most calls
 * go straight to the delegate. Byte, short, int and long are instead read with decodeString,
 * turned into a number by the delegate's parseUnsigned, then narrowed to the requested width.
 * Inline values, structures and nested serializable values are handed to the delegate's inline
 * decoder, its openStructure or the delegate itself, so reads made there bypass this wrapper.
 */
package app.serialization;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.modules.SerializersModule;

public final class DelegatingDecoder implements Decoder {

    /**
     * The only state; it is set once at construction and every method reads from it.
     */
    public final DecoderDelegate delegate;

    public DelegatingDecoder(DecoderDelegate delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final SerializersModule getSerializersModule() {
        return this.delegate.serializersModule;
    }

    @Override
    public final boolean decodeBoolean() {
        return this.delegate.decodeBoolean();
    }

    // Integral values are read as strings and parsed as unsigned numbers
    @Override
    public final byte decodeByte() {
        // The long result is cast to int and then to byte, which keeps only the low 8 bits, so a
        // parsed 200 comes back as -56.
        return (byte) (int) this.delegate.parseUnsigned(this.delegate.decodeString(), "UByte", null, -1);
    }

    @Override
    public final short decodeShort() {
        // The same narrowing keeps the low 16 bits, so 40000 becomes -25536.
        return (short) (int) this.delegate.parseUnsigned(this.delegate.decodeString(), "UShort", null, -1);
    }

    @Override
    public final int decodeInt() {
        // Keeps the low 32 bits of the long, so 4294967295 becomes -1.
        return (int) this.delegate.parseUnsigned(this.delegate.decodeString(), "UInt", null, -1);
    }

    @Override
    public final long decodeLong() {
        return this.delegate.parseUnsigned(this.delegate.decodeString(), "ULong", null, -1);
    }

    @Override
    public final float decodeFloat() {
        return this.delegate.decodeFloat();
    }

    @Override
    public final double decodeDouble() {
        return this.delegate.decodeDouble();
    }

    @Override
    public final char decodeChar() {
        return this.delegate.decodeChar();
    }

    @Override
    public final String decodeString() {
        return this.delegate.decodeString();
    }

    @Override
    public final int decodeEnum(SerialDescriptor enumDescriptor) {
        Intrinsics.checkNotNullParameter(enumDescriptor, "enumDescriptor");
        return this.delegate.decodeEnum(enumDescriptor);
    }

    @Override
    public final Decoder decodeInline(SerialDescriptor inlineDescriptor) {
        Intrinsics.checkNotNullParameter(inlineDescriptor, "inlineDescriptor");
        // The descriptor is only null-checked, and the same inlineDecoder is returned for every
        // inline type.
        return this.delegate.inlineDecoder;
    }

    @Override
    public final Void decodeNull() {
        // Nothing is consumed from the delegate, so this relies on decodeNotNullMark having
        // already read the null marker.
        return null;
    }

    @Override
    public final boolean decodeNotNullMark() {
        return this.delegate.decodeNotNullMark();
    }

    @Override
    public final Object decodeSerializableValue(DeserializationStrategy deserializer) {
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        // The delegate, not this wrapper, is the decoder handed to the deserializer, so its
        // primitive reads skip the string parsing above.
        return Decoder.DefaultImpls.decodeSerializableValue(this.delegate, deserializer);
    }

    @Override
    public final Object decodeNullableSerializableValue(DeserializationStrategy deserializer) {
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        return Decoder.DefaultImpls.decodeNullableSerializableValue(this.delegate, deserializer);
    }

    @Override
    public final CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Null fills openStructure's second argument, and the returned composite decoder comes
        // from the delegate.
        return this.delegate.openStructure(descriptor, null);
    }
}
