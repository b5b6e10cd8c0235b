/*
 * Reads and writes TimeReportResponse with three elements. next_checkin goes through
 * DateTimeSerializer, result through kotlinx.serialization.json.s_2.INSTANCE, and events through
 * the serializer at TimeReportResponse.$childSerializers[2]. The static block sets INSTANCE and
 * the shared descriptor, whose element order (0, 1, 2) childSerializers and deserialize both
 * follow. deserialize gathers a Date2, a kotlinx.serialization.json.o_2 value and a list, plus a
 * bitmask of decoded indices, and passes them to TimeReportResponse's constructor. serialize
 * leaves element writing to TimeReportResponse.write$Self$legacy_shared_release.
 */
package app.model;

import datetime.Date2;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import serializer.DateTimeSerializer;

public final class TimeReportResponseSerializer implements GeneratedSerializer<TimeReportResponse> {
    public static final TimeReportResponseSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    private TimeReportResponseSerializer() {
        super();
    }

    static {
        final TimeReportResponseSerializer instance = new TimeReportResponseSerializer();
        INSTANCE = instance;
        // The count 3 must equal the addElement calls below, whose order sets next_checkin to 0,
        // result to 1 and events to 2.
        final PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.TimeReportResponse", instance, 3);
        serialDesc.addElement("next_checkin", false);
        serialDesc.addElement("result", false);
        serialDesc.addElement("events", false);
        descriptor = serialDesc;
    }

    @Override
    public KSerializer[] childSerializers() {
        final KSerializer[] $childSerializers = TimeReportResponse.$childSerializers;
        // Entries follow descriptor indices; only events comes from the model's own serializer
        // array.
        return new KSerializer[] { (KSerializer)DateTimeSerializer.INSTANCE, (KSerializer)kotlinx.serialization.json.s_2.INSTANCE, $childSerializers[2] };
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return TimeReportResponseSerializer.descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final TimeReportResponse deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = TimeReportResponseSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final KSerializer[] $childSerializers = TimeReportResponse.$childSerializers;
        Date2 date2 = null;
        kotlinx.serialization.json.o_2 element = null;
        List list = null;
        int n = 0;
        boolean b = true;
        // Sequential decoding reads the three elements in order with null previous values and sets
        // mask 7.
        if (beginStructure.decodeSequentially()) {
            date2 = beginStructure.decodeSerializableElement(descriptor, 0, DateTimeSerializer.INSTANCE, null);
            element = beginStructure.decodeSerializableElement(descriptor, 1, kotlinx.serialization.json.s_2.INSTANCE, null);
            list = (List) beginStructure.decodeSerializableElement(descriptor, 2, $childSerializers[2], null);
            n = 7;
        }
        else {
            int n2 = 0;
            while (b) {
                // Each index stores its value and sets its bit. A response holding only
                // next_checkin and events gives mask 0x1|0x4 = 5, with element left null. Index -1
                // ends the loop, and any index above 2 throws UnknownFieldException.
                final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex == -1) {
                    b = false;
                }
                else if (decodeElementIndex == 0) {
                    date2 = beginStructure.decodeSerializableElement(descriptor, 0, DateTimeSerializer.INSTANCE, date2);
                    n2 |= 0x1;
                }
                else if (decodeElementIndex == 1) {
                    // Each element passes back its value so far as the previous value, so a
                    // repeated key gives the serializer the earlier result.
                    element = beginStructure.decodeSerializableElement(descriptor, 1, kotlinx.serialization.json.s_2.INSTANCE, element);
                    n2 |= 0x2;
                }
                else {
                    if (decodeElementIndex != 2) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    list = (List) beginStructure.decodeSerializableElement(descriptor, 2, $childSerializers[2], list);
                    n2 |= 0x4;
                }
            }
            n = n2;
        }
        beginStructure.endStructure(descriptor);
        // The two trailing nulls fill the constructor's remaining parameters after the mask and
        // the three values.
        return new TimeReportResponse(n, date2, element, list, null, null);
    }

    public final void serialize(final Encoder encoder, final TimeReportResponse timeReportResponse) {
        final SerialDescriptor descriptor = TimeReportResponseSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // endStructure must come after the write call so the encoder closes the structure opened
        // above.
        TimeReportResponse.write$Self$legacy_shared_release(timeReportResponse, beginStructure, descriptor);
        beginStructure.endStructure(descriptor);
    }
}
