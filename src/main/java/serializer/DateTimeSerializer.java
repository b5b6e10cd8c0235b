/*
 * Converts dates to and from text for kotlinx.serialization under a STRING descriptor named
 * DateTime. serialize formats the date's Unix milliseconds with a fixed ISO-like pattern ending in
 * a literal Z. deserialize tries every pattern in DateFormatList.formats in order and returns the
 * first match as milliseconds, boxed by Date2.box. When none matches, a ParseException from the
 * last pattern leads to two fixed fallback patterns, while a failure of any other type propagates.
 */
package serializer;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.service.DateParser;

import kotlin.jvm.internal.Intrinsics;

import dates.Date2;
import time.DateFormat;
import time.DateFormatList;
import time.ParseException;
import time.ParsedDate;

public final class DateTimeSerializer implements KSerializer {

    public static final DateTimeSerializer INSTANCE = new DateTimeSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("DateTime", PrimitiveKind.STRING.INSTANCE);

    private DateTimeSerializer() {
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return Date2.box(deserialize_6tunBg4(decoder));
    }

    public double deserialize_6tunBg4(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String s = decoder.decodeString();
        // Only a ParseException rethrown after the loop reaches this catch; failures of any other
        // type leave the method. With an empty format list, error stays null and checkNotNull
        // throws a NullPointerException before any fallback is tried.
        try {
            // Try each known format; if none matches, rethrow the last failure
            Iterator<DateFormat> formatIterator = DateFormatList.formats.iterator();
            Throwable error = null;
            while (formatIterator.hasNext()) {
                DateFormat format = formatIterator.next();
                ParsedDate parsed;
                try {
                    parsed = DateParser.parse(format, s);
                } catch (Throwable e) {
                    error = e;
                    continue;
                }
                return parsed.toMillis();
            }
            Intrinsics.checkNotNull(error);
            // rethrow never returns; the throw tells the compiler that this path ends here.
            throw rethrow(error);
        } catch (ParseException e) {
            try {
                // The fallbacks run in order, the space-separated pattern first and then the
                // T-separated one, whose ParseException is left to propagate.
                return DateParser.parse(new DateFormat("yyyy-MM-dd HH:mm:ss"), s).toMillis();
            } catch (ParseException retryError) {
                return DateParser.parse(new DateFormat("yyyy-MM-dd'T'HH:mm:ss"), s).toMillis();
            }
        }
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize_eaVjxxc(encoder, ((com.soywiz.klock.DateTime) value).getUnixMillis());
    }

    public void serialize_eaVjxxc(Encoder encoder, double value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeString(Date2.format("YYYY-MM-dd'T'HH:mm:ss'Z'", value));
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
