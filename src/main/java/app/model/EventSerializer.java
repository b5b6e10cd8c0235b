/*
 * Reads and writes Event values through kotlinx.serialization using a nine-element descriptor.
 * book_id, sku, app_version and app_platform are strings, and row_id is a long. duration goes
 * through TimeSpanSerializer, created_at and expires through DateTimeSerializer, and error through
 * the serializer at Event.$childSerializers[6]. The descriptor built in the static block fixes
 * element indices 0 to 8, and childSerializers and deserialize both follow that order. Decoding
 * gathers values into locals plus a presence bitmask for Event's constructor; encoding delegates
 * to Event.write$Self$legacy_shared_release inside one structure.
 */
package app.model;

import datetime.Date2;
import datetime.Duration2;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import serializer.DateTimeSerializer;
import serializer.TimeSpanSerializer;

public final class EventSerializer implements GeneratedSerializer<Event> {
    public static final EventSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    private EventSerializer() {
        super();
    }

    static {
        final EventSerializer instance = new EventSerializer();
        INSTANCE = instance;
        // The count 9 must match the nine addElement calls, each of whose position becomes the
        // index used in deserialize. Inserting or reordering a name shifts every later index.
        final PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.Event", instance, 9);
        serialDesc.addElement("book_id", false);
        serialDesc.addElement("sku", false);
        serialDesc.addElement("duration", false);
        serialDesc.addElement("app_version", false);
        serialDesc.addElement("app_platform", false);
        serialDesc.addElement("created_at", false);
        serialDesc.addElement("error", false);
        serialDesc.addElement("row_id", false);
        serialDesc.addElement("expires", false);
        descriptor = serialDesc;
    }

    @Override
    public KSerializer[] childSerializers() {
        final KSerializer[] $childSerializers = Event.$childSerializers;
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 6 (error) and index 8 (expires) are the only entries wrapped with
        // nq.a_2.getNullable, matching the nullable decode calls for those indices in deserialize.
        // One StringSerializer instance serves all four string elements.
        return new KSerializer[] { stringSerializer, stringSerializer, TimeSpanSerializer.INSTANCE, stringSerializer, stringSerializer,
                        (KSerializer) DateTimeSerializer.INSTANCE, nq.a_2.getNullable($childSerializers[6]), (KSerializer) LongSerializer.INSTANCE,
                                nq.a_2.getNullable((KSerializer) DateTimeSerializer.INSTANCE) };
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return EventSerializer.descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final Event deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = EventSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final KSerializer[] $childSerializers = Event.$childSerializers;
        // These are the defaults for elements that never arrive: 0L for row_id and null for the
        // rest. The local names do not follow element order; for example, element3 holds book_id
        // and element holds sku.
        long long1 = 0L;
        String element = null;
        String element2 = null;
        String element3 = null;
        String element4 = null;
        List list = null;
        Duration2 duration3 = null;
        Date2 date2 = null;
        Date2 date3 = null;
        boolean b = true;
        int n = 0;
        // Sequential decoding reads all nine elements in index order and sets the mask to 511
        // (0x1FF), one bit per element.
        if (beginStructure.decodeSequentially()) {
            element3 = beginStructure.decodeStringElement(descriptor, 0);
            element = beginStructure.decodeStringElement(descriptor, 1);
            duration3 = beginStructure.decodeSerializableElement(descriptor, 2, TimeSpanSerializer.INSTANCE, null);
            element2 = beginStructure.decodeStringElement(descriptor, 3);
            element4 = beginStructure.decodeStringElement(descriptor, 4);
            date3 = beginStructure.decodeSerializableElement(descriptor, 5, DateTimeSerializer.INSTANCE, null);
            list = (List) beginStructure.decodeNullableSerializableElement(descriptor, 6, $childSerializers[6], null);
            long1 = beginStructure.decodeLongElement(descriptor, 7);
            date2 = beginStructure.decodeNullableSerializableElement(descriptor, 8, DateTimeSerializer.INSTANCE, null);
            n = 511;
        }
        else {
            int n2 = 0;
            while (b) {
                final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                // Each case stores one element and sets bit 1 << index. A stream with only
                // book_id, sku and row_id therefore ends with mask 0x1|0x2|0x80 = 131. Index -1
                // ends the loop, and any index outside 0 to 8 throws UnknownFieldException.
                switch (decodeElementIndex) {
                    case -1: {
                        b = false;
                        continue;
                    }
                    case 0: {
                        element3 = beginStructure.decodeStringElement(descriptor, 0);
                        n2 |= 0x1;
                        continue;
                    }
                    case 1: {
                        element = beginStructure.decodeStringElement(descriptor, 1);
                        n2 |= 0x2;
                        continue;
                    }
                    case 2: {
                        // Object-valued elements pass their current value back as the previous
                        // value, so a repeated key gives the serializer the earlier result.
                        duration3 = beginStructure.decodeSerializableElement(descriptor, 2, TimeSpanSerializer.INSTANCE, duration3);
                        n2 |= 0x4;
                        continue;
                    }
                    case 3: {
                        element2 = beginStructure.decodeStringElement(descriptor, 3);
                        n2 |= 0x8;
                        continue;
                    }
                    case 4: {
                        element4 = beginStructure.decodeStringElement(descriptor, 4);
                        n2 |= 0x10;
                        continue;
                    }
                    case 5: {
                        date3 = beginStructure.decodeSerializableElement(descriptor, 5, DateTimeSerializer.INSTANCE, date3);
                        n2 |= 0x20;
                        continue;
                    }
                    case 6: {
                        // error and expires use the nullable decode call, so an explicit null in
                        // the input is stored as null.
                        list = (List) beginStructure.decodeNullableSerializableElement(descriptor, 6, $childSerializers[6], list);
                        n2 |= 0x40;
                        continue;
                    }
                    case 7: {
                        long1 = beginStructure.decodeLongElement(descriptor, 7);
                        n2 |= 0x80;
                        continue;
                    }
                    case 8: {
                        date2 = beginStructure.decodeNullableSerializableElement(descriptor, 8, DateTimeSerializer.INSTANCE, date2);
                        n2 |= 0x100;
                        continue;
                    }
                    default: {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            n = n2;
        }
        beginStructure.endStructure(descriptor);
        // After the mask, the arguments follow descriptor order, even though the locals are named
        // out of order. The two trailing nulls fill the constructor's remaining parameters.
        return new Event(n, element3, element, duration3, element2, element4, date3, list, long1, date2, null, null);
    }

    public final void serialize(final Encoder encoder, final Event event) {
        final SerialDescriptor descriptor = EventSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // endStructure must follow the write call so the encoder closes the object it opened.
        Event.write$Self$legacy_shared_release(event, beginStructure, descriptor);
        beginStructure.endStructure(descriptor);
    }
}
