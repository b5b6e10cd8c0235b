/*
 * Converts SyncLocationResponse to and from kotlinx.serialization formats through a single shared
 * instance and a six-element descriptor whose serial names are camelCase. Decoding gathers a track
 * name, a float elapsed time, three more strings and a date read with DateTimeSerializer. It
 * records arrivals in a six-bit mask and hands the values and the mask to the SyncLocationResponse
 * constructor. Encoding wraps the model's static write method in beginStructure and endStructure.
 * Element indices 0 to 5 must stay aligned across the descriptor, childSerializers, the decode
 * switch and the mask.
 */
package app.model;

import serializer.DateTimeSerializer;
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
import time.Date2;

public final class SyncLocationResponseSerializer implements GeneratedSerializer {
    public static final SyncLocationResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private SyncLocationResponseSerializer() {
    }

    public KSerializer[] childSerializers() {
        // Index order is trackName, elapsedTime as a float, bookId, device, deviceId, lastSynced;
        // no entry is wrapped as nullable, matching the plain decode calls below.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                FloatSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                DateTimeSerializer.INSTANCE
        };
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value of any other type fails the cast with ClassCastException before anything is
        // written.
        serialize(encoder, (SyncLocationResponse) value);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }


    public SyncLocationResponse deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        String trackName;
        float elapsedTime;
        String bookId;
        String device;
        String deviceId;
        Date2 lastSynced;
        // Each bit marks an element that was present in the input.
        int seenFields;
        // Sequential mode reads all six elements in order; mask 63 is (1 << 6) - 1.
        if (composite.decodeSequentially()) {
            trackName = composite.decodeStringElement(serialDescriptor, 0);
            elapsedTime = composite.decodeFloatElement(serialDescriptor, 1);
            bookId = composite.decodeStringElement(serialDescriptor, 2);
            device = composite.decodeStringElement(serialDescriptor, 3);
            deviceId = composite.decodeStringElement(serialDescriptor, 4);
            lastSynced = composite.decodeSerializableElement(serialDescriptor, 5, DateTimeSerializer.INSTANCE, null);
            seenFields = 63;
        } else {
            // elapsedTime is a primitive, so 0.0F stands in when the input omits it; the clear bit
            // 1 << 1 = 2 is what tells this apart from a real zero.
            elapsedTime = 0.0F;
            trackName = null;
            bookId = null;
            device = null;
            deviceId = null;
            lastSynced = null;
            seenFields = 0;
            int decoding = 1;
            while (decoding != 0) {
                int index = composite.decodeElementIndex(serialDescriptor);
                // Input order is free; each case reads the element at that index and sets bit 1 <<
                // index.
                switch (index) {
                    case -1:
                        decoding = 0;
                        break;
                    case 0:
                        trackName = composite.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        elapsedTime = composite.decodeFloatElement(serialDescriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        bookId = composite.decodeStringElement(serialDescriptor, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        device = composite.decodeStringElement(serialDescriptor, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        deviceId = composite.decodeStringElement(serialDescriptor, 4);
                        seenFields |= 16;
                        break;
                    case 5:
                        // lastSynced is passed back as the previous value in case the key repeats.
                        lastSynced = composite.decodeSerializableElement(serialDescriptor, 5, DateTimeSerializer.INSTANCE, lastSynced);
                        // Example: input lacking lastSynced ends with mask 1 + 2 + 4 + 8 + 16 = 31
                        // and lastSynced null.
                        seenFields |= 32;
                        break;
                    default:
                        // Indices beyond 5 are not in the descriptor, so decoding aborts here.
                        throw new UnknownFieldException(index);
                }
            }
        }

        composite.endStructure(serialDescriptor);
        // The mask comes first, then the values in element order; the two trailing arguments are
        // always null here.
        return new SyncLocationResponse(seenFields, trackName, elapsedTime, bookId, device, deviceId, lastSynced, null, null);
    }

    public void serialize(Encoder encoder, SyncLocationResponse value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Element writes live in the model's static write method; this method only opens the
        // structure before it and closes it after.
        SyncLocationResponse.write$Self$legacy_shared_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    static {
        INSTANCE = new SyncLocationResponseSerializer();
        // The count 6 must equal the addElement calls, and all six elements are marked required.
        // INSTANCE is created first because the descriptor receives it.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.SyncLocationResponse", INSTANCE, 6);
        serialDescriptor.addElement("trackName", false);
        serialDescriptor.addElement("elapsedTime", false);
        serialDescriptor.addElement("bookId", false);
        serialDescriptor.addElement("device", false);
        serialDescriptor.addElement("deviceId", false);
        serialDescriptor.addElement("lastSynced", false);
        descriptor = serialDescriptor;
    }
}
