/*
 * Converts User values to and from a kotlinx.serialization format as a two-element structure of
 * strings: the user name at index 0 and the password at index 1. Decoding reads the strings in
 * either order, records a presence bit for each, and hands the mask to the User constructor, which
 * throws unless both bits are set. Encoding always writes both strings. The static initializer
 * creates the single INSTANCE and its descriptor once, and every call shares them.
 */
package app.configuration;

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

import runtime.KotlinArrays;

public final class UserSerializer implements GeneratedSerializer {
    public static final UserSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new UserSerializer();
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.domain.configuration.Configuration.User", INSTANCE, 2);
        // Both elements are flagged not optional (false), so neither has a default. The User
        // constructor's mask check enforces this on decode.
        generatedDescriptor.addElement("demoAccountUserName", false);
        generatedDescriptor.addElement("demoAccountPassword", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final User deserialize(Decoder decoder) {
        int seen;
        String userName;
        String password;
        KotlinArrays.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = UserSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // In sequential mode both strings arrive in index order and seen becomes 3.
        if (composite.decodeSequentially()) {
            userName = composite.decodeStringElement(descriptor, 0);
            password = composite.decodeStringElement(descriptor, 1);
            seen = 3;
        } else {
            int mask = 0;
            // Both strings start null and stay null if their index never appears. The mask records
            // which ones were read.
            userName = null;
            String decodedPassword = null;
            boolean decoding = true;
            while (decoding) {
                int index = composite.decodeElementIndex(descriptor);
                if (index == -1) {
                    decoding = false;
                }
                else {
                    if (index == 0) {
                        userName = composite.decodeStringElement(descriptor, 0);
                        mask |= 1;
                    }
                    else {
                        // Any index other than 0 or 1 raises UnknownFieldException.
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        decodedPassword = composite.decodeStringElement(descriptor, 1);
                        mask |= 2;
                    }
                }
            }
            password = decodedPassword;
            // Example: input with only the password gives mask 2, which the User constructor
            // rejects.
            seen = mask;
        }
        composite.endStructure(descriptor);
        // A User is returned only when both strings were decoded. Any other mask throws in the
        // constructor.
        return new User(seen, userName, password);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return UserSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        this.serialize(encoder, (User)value);
    }

    public final void serialize(Encoder encoder, User value) {
        KotlinArrays.checkNotNullParameter(encoder, "encoder");
        KotlinArrays.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = UserSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Both elements are always written, since neither has a default to omit.
        composite.encodeStringElement(descriptor, 0, value.demoAccountUserName);
        composite.encodeStringElement(descriptor, 1, value.demoAccountPassword);
        composite.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer instance = StringSerializer.INSTANCE;
        // One StringSerializer serves both elements, listed in index order: user name, then
        // password.
        return new KSerializer[]{instance, instance};
    }

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private UserSerializer() {}
}
