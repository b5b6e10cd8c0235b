/*
 * Serializes TimeReportData with seven elements. duration goes through TimeSpanSerializer into
 * Duration2. Four strings follow: book_id, sku, app_platform and app_version. created_at goes
 * through DateTimeSerializer into Date2, and row_id is a long. The first five are marked not
 * optional and the last two optional. Decoding takes the sequential route or a switch on each
 * reported index, setting one mask bit per element from 1 up to 64. It then closes the structure
 * and constructs the object. Encoding hands field output to TimeReportData's static writer inside
 * a structure.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import serializer.DateTimeSerializer;
import serializer.TimeSpanSerializer;
import time.Date2;
import time.Duration2;

public final class TimeReportDataSerializer implements GeneratedSerializer<TimeReportData> {
    public static final TimeReportDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE must be assigned before the descriptor, since the descriptor constructor takes
        // it.
        INSTANCE = new TimeReportDataSerializer();

        // The count 7 must equal the seven addElement calls, whose order fixes indices 0 through
        // 6.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.TimeReportData", INSTANCE, 7);
        serialDesc.addElement("duration", false);
        serialDesc.addElement("book_id", false);
        serialDesc.addElement("sku", false);
        serialDesc.addElement("app_platform", false);
        serialDesc.addElement("app_version", false);
        // created_at and row_id are the only elements marked optional, so a format may omit them.
        serialDesc.addElement("created_at", true);
        serialDesc.addElement("row_id", true);
        descriptor = serialDesc;
    }

    private TimeReportDataSerializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order matches the descriptor: time span, four strings sharing one instance, date-time
        // and long; none of them is wrapped to accept null.
        return new KSerializer[]{TimeSpanSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, DateTimeSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public TimeReportData deserialize(Decoder decoder) {
        long rowId;
        // bit n is set once element n has been read
        int mask;
        Duration2 duration;
        String bookId;
        String sku;
        String appPlatform;
        String appVersion;
        Date2 createdAt;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // On the sequential path all seven elements are read in index order, so the mask is 127
        // (binary 1111111).
        if (beginStructure.decodeSequentially()) {
            Duration2 decodedDuration = (Duration2) beginStructure.decodeSerializableElement(descriptor2, 0, TimeSpanSerializer.INSTANCE, null);
            String decodeStringElement = beginStructure.decodeStringElement(descriptor2, 1);
            String decodeStringElement2 = beginStructure.decodeStringElement(descriptor2, 2);
            String decodeStringElement3 = beginStructure.decodeStringElement(descriptor2, 3);
            String decodeStringElement4 = beginStructure.decodeStringElement(descriptor2, 4);
            Date2 date = (Date2) beginStructure.decodeSerializableElement(descriptor2, 5, DateTimeSerializer.INSTANCE, null);
            rowId = beginStructure.decodeLongElement(descriptor2, 6);
            mask = 127;
            createdAt = date;
            duration = decodedDuration;
            sku = decodeStringElement2;
            appVersion = decodeStringElement4;
            bookId = decodeStringElement;
            appPlatform = decodeStringElement3;
        } else {
            boolean reading = true;
            // rowId starts at 0 and the object locals at null; input with the five required
            // elements but neither optional one yields mask 1+2+4+8+16 = 31, createdAt null and
            // rowId 0.
            rowId = 0;
            int decodedMask = 0;
            Duration2 decodedDuration = null;
            String decodedBookId = null;
            String decodedAppVersion = null;
            sku = null;
            appPlatform = null;
            Date2 decodedCreatedAt = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // -1 ends the loop, and each index 0..6 sets bit value 1 shifted left by that
                // index, from 1 up to 64.
                switch (decodeElementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The earlier Duration2 is passed as the previous value, so the time-span
                        // serializer receives it if duration repeats.
                        decodedDuration = (Duration2) beginStructure.decodeSerializableElement(descriptor2, 0, TimeSpanSerializer.INSTANCE, decodedDuration);
                        decodedMask |= 1;
                        break;
                    case 1:
                        decodedBookId = beginStructure.decodeStringElement(descriptor2, 1);
                        decodedMask |= 2;
                        break;
                    case 2:
                        sku = beginStructure.decodeStringElement(descriptor2, 2);
                        decodedMask |= 4;
                        break;
                    case 3:
                        appPlatform = beginStructure.decodeStringElement(descriptor2, 3);
                        decodedMask |= 8;
                        break;
                    case 4:
                        decodedAppVersion = beginStructure.decodeStringElement(descriptor2, 4);
                        decodedMask |= 16;
                        break;
                    case 5:
                        // The same previous-value passing applies to created_at through
                        // DateTimeSerializer.
                        decodedCreatedAt = (Date2) beginStructure.decodeSerializableElement(descriptor2, 5, DateTimeSerializer.INSTANCE, decodedCreatedAt);
                        decodedMask |= 32;
                        break;
                    case 6:
                        rowId = beginStructure.decodeLongElement(descriptor2, 6);
                        decodedMask |= 64;
                        break;
                    default:
                        // Any index outside -1..6 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            mask = decodedMask;
            duration = decodedDuration;
            createdAt = decodedCreatedAt;
            appVersion = decodedAppVersion;
            bookId = decodedBookId;
        }
        beginStructure.endStructure(descriptor2);
        // The constructor takes the mask first, then the seven values in descriptor order, then
        // two trailing nulls.
        return new TimeReportData(mask, duration, bookId, sku, appPlatform, appVersion, createdAt, rowId, null, null);
    }

    public final void serialize(Encoder encoder, TimeReportData value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // TimeReportData's static writer emits all seven fields; this method only brackets it with
        // the structure calls.
        TimeReportData.write$Self$legacy_shared_release(value, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }
}
