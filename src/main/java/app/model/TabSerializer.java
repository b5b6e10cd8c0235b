/*
 * Converts Tab to and from a structure with one required element, content, which is a List. Its
 * serializer comes from the model's shared $childSerializers array rather than a built-in one.
 * deserialize reads the list in order or by index, marks it in a bitmask and builds Tab from both.
 * serialize leaves element writing to Tab between opening and closing the structure.
 */
package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TabSerializer implements GeneratedSerializer {
    public static final TabSerializer INSTANCE = new TabSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.Tab", INSTANCE, 1);
        pluginDescriptor.addElement("content", false);

        descriptor = pluginDescriptor;
    }

    private TabSerializer() {
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // Index 0 of Tab.$childSerializers is the serializer for content; reusing it keeps the
        // descriptor and the decoding in step.
        return new KSerializer[] { Tab.$childSerializers[0] };
    }

    @Override
    public final Tab deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        SerialDescriptor serialDescriptor = INSTANCE.descriptor;

        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // The array is read once per call, and only entry 0 is used below.
        KSerializer<?>[] tabSerializers = Tab.$childSerializers;

        List content;
        // Bit n of seenMask is set when element n was decoded.
        int seenMask;
        boolean decodeSequentially = beginStructure.decodeSequentially();

        if (decodeSequentially) {
            // The decoded value is cast to a raw List; the element serializer decides its
            // contents.
            content = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, tabSerializers[0], null);
            seenMask = 1;
        } else {
            // If content is absent, it stays null and seenMask stays 0 for the constructor.
            content = null;
            seenMask = 0;

            boolean reading = true;

            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);

                if (decodeElementIndex == -1) {
                    reading = false;
                } else {
                    if (decodeElementIndex != 0) {
                        // Only index 0 belongs to this descriptor; any other index aborts
                        // decoding.
                        throw new UnknownFieldException(decodeElementIndex);
                    }

                    // Passing the current list as the previous value lets a repeated content key
                    // be decoded with the earlier list available.
                    content = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, tabSerializers[0], content);
                    seenMask |= 1;
                }
            }
        }

        beginStructure.endStructure(serialDescriptor);

        return new Tab(seenMask, content, null);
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
        // Bridge for the untyped interface; a value that is not a Tab fails the cast.
        serialize(encoder, (Tab) obj);
    }

    public final void serialize(Encoder encoder, Tab value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");

        SerialDescriptor serialDescriptor = INSTANCE.descriptor;

        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);

        // Tab's static writer emits content inside the open composite encoder.
        Tab.write$Self$legacy_shared_release(value, beginStructure, serialDescriptor);

        beginStructure.endStructure(serialDescriptor);
    }
}
