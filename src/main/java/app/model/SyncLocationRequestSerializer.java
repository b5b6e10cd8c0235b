package app.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SyncLocationRequestSerializer implements GeneratedSerializer<SyncLocationRequest> {
    public static final SyncLocationRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private SyncLocationRequestSerializer() {
    }

    static {
        SyncLocationRequestSerializer syncLocationRequestSerializer = new SyncLocationRequestSerializer();
        INSTANCE = syncLocationRequestSerializer;
        // Index order follows the addElement calls: trackName 0, elapsedTime 1, bookId 2, device
        // 3. All four are marked required.
        PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.SyncLocationRequest", syncLocationRequestSerializer, 4);
        $serialDesc.addElement("trackName", false);
        $serialDesc.addElement("elapsedTime", false);
        $serialDesc.addElement("bookId", false);
        $serialDesc.addElement("device", false);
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
        // The order must match those indices: elapsedTime at 1 uses the float serializer and the
        // rest use the string serializer.
        return new KSerializer[]{stringSerializer, FloatSerializer.INSTANCE, stringSerializer, stringSerializer};
    }

    public SyncLocationRequest deserialize(Decoder decoder) {
        int mask;
        String trackName;
        float elapsedTime;
        String bookId;
        String device;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // All four elements are read in order, so mask is 15 (binary 1111).
        if (beginStructure.decodeSequentially()) {
            trackName = beginStructure.decodeStringElement(descriptor2, 0);
            elapsedTime = beginStructure.decodeFloatElement(descriptor2, 1);
            bookId = beginStructure.decodeStringElement(descriptor2, 2);
            device = beginStructure.decodeStringElement(descriptor2, 3);
            mask = 15;
        } else {
            // Missing elements stay null or 0.0f with their bit clear. For example, input with
            // only bookId and device gives mask 4 | 8 = 12.
            trackName = null;
            device = null;
            bookId = null;
            elapsedTime = 0.0f;
            mask = 0;
            boolean more = true;
            while (more) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // -1 ends the loop once the decoder has no more elements.
                if (decodeElementIndex == -1) {
                    more = false;
                } else if (decodeElementIndex == 0) {
                    trackName = beginStructure.decodeStringElement(descriptor2, 0);
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    elapsedTime = beginStructure.decodeFloatElement(descriptor2, 1);
                    mask |= 2;
                } else if (decodeElementIndex == 2) {
                    bookId = beginStructure.decodeStringElement(descriptor2, 2);
                    mask |= 4;
                } else if (decodeElementIndex == 3) {
                    device = beginStructure.decodeStringElement(descriptor2, 3);
                    mask |= 8;
                } else {
                    // Any index above 3, or otherwise unlisted, throws UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        beginStructure.endStructure(descriptor2);
        // The values and mask go to the constructor; the trailing null fills its last parameter.
        return new SyncLocationRequest(mask, trackName, elapsedTime, bookId, device, null);
    }

    public void serialize(Encoder encoder, SyncLocationRequest syncLocationRequest) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // Because field writing is handed to SyncLocationRequest, its write order must agree with
        // this descriptor.
        SyncLocationRequest.write$Self$legacy_shared_release(syncLocationRequest, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }
}
