/*
 * Encodes and decodes LoggingConfiguration as a ten-element structure: nine boolean switches
 * followed by a nullable Sentry section handled by SentrySerializer. The descriptor built once in
 * the static block fixes each element's name and index. childSerializers, both decoding paths and
 * serialize use those same indices, so all four must change together. deserialize collects the
 * values plus a presence bitmask and passes them to the LoggingConfiguration constructor.
 * serialize writes all ten elements every time, including a null sentry.
 */
package app.configuration;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LoggingSerializer implements GeneratedSerializer {
    public static final LoggingSerializer INSTANCE = new LoggingSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "com.dorvevia.domain.configuration.Configuration.Logging", INSTANCE, 10);
        // Every element is added with false, so the descriptor marks none of them as optional.
        generatedDescriptor.addElement("includeDefaultKermitLogger", false);
        generatedDescriptor.addElement("logNetworkRequests", false);
        generatedDescriptor.addElement("logNetworkRequestsBodies", false);
        generatedDescriptor.addElement("logExpectedExceptions", false);
        generatedDescriptor.addElement("logEvents", false);
        generatedDescriptor.addElement("logUseCases", false);
        generatedDescriptor.addElement("logObservableUseCaseEvents", false);
        generatedDescriptor.addElement("logDetailsOfExpectedExceptions", false);
        generatedDescriptor.addElement("catchUnhandledExceptions", false);
        generatedDescriptor.addElement("sentry", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries must sit at their element indices; index 9 wraps the Sentry serializer as
        // nullable so that a null sentry can be written and read.
        KSerializer[] serializers = new KSerializer[10];
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        serializers[0] = booleanSerializer;
        serializers[1] = booleanSerializer;
        serializers[2] = booleanSerializer;
        serializers[3] = booleanSerializer;
        serializers[4] = booleanSerializer;
        serializers[5] = booleanSerializer;
        serializers[6] = booleanSerializer;
        serializers[7] = booleanSerializer;
        serializers[8] = booleanSerializer;
        serializers[9] = BuiltinSerializersKt.getNullable(SentrySerializer.INSTANCE);
        return serializers;
    }

    @Override
    public final LoggingConfiguration deserialize(Decoder decoder) {
        SerialDescriptor descriptor = LoggingSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean decodeSequentially = composite.decodeSequentially();
        // Bitmask of decoded elements.
        int seen = 0;
        boolean includeDefaultKermitLogger;
        Sentry sentry;
        boolean logDetailsOfExpectedExceptions;
        boolean logObservableUseCaseEvents;
        boolean logUseCases;
        boolean logExpectedExceptions;
        boolean catchUnhandledExceptions;
        boolean logEvents;
        boolean logNetworkRequestsBodies;
        boolean logNetworkRequests;
        // Sequential mode reads all ten elements in index order and sets seen to 1023 (0x3FF, the
        // ten low bits), marking every element present.
        if (decodeSequentially) {
            includeDefaultKermitLogger = composite.decodeBooleanElement(descriptor, 0);
            logNetworkRequests = composite.decodeBooleanElement(descriptor, 1);
            logNetworkRequestsBodies = composite.decodeBooleanElement(descriptor, 2);
            logExpectedExceptions = composite.decodeBooleanElement(descriptor, 3);
            logEvents = composite.decodeBooleanElement(descriptor, 4);
            logUseCases = composite.decodeBooleanElement(descriptor, 5);
            logObservableUseCaseEvents = composite.decodeBooleanElement(descriptor, 6);
            logDetailsOfExpectedExceptions = composite.decodeBooleanElement(descriptor, 7);
            catchUnhandledExceptions = composite.decodeBooleanElement(descriptor, 8);
            sentry = (Sentry) composite.decodeNullableSerializableElement(descriptor, 9, SentrySerializer.INSTANCE, null);
            seen = 1023;
        } else {
            // Starts from false and null, so any element missing from the input keeps this value
            // and leaves its bit clear in seen.
            sentry = null;
            includeDefaultKermitLogger = false;
            logDetailsOfExpectedExceptions = false;
            logObservableUseCaseEvents = false;
            logUseCases = false;
            logExpectedExceptions = false;
            catchUnhandledExceptions = false;
            logEvents = false;
            logNetworkRequestsBodies = false;
            logNetworkRequests = false;
            int decoding = 1;
            // The bit for element i is 1 << i. For example, input holding only logEvents and
            // sentry yields index 4, then 9, then -1, so seen = 0x10 | 0x200 = 0x210. A repeated
            // element overwrites the earlier value and leaves its bit set.
            while (decoding != 0) {
                int elementIndex = composite.decodeElementIndex(descriptor);
                switch (elementIndex) {
                    // -1 marks the end of the structure and stops the loop.
                    case -1:
                        decoding = 0;
                        continue;
                    case 0:
                        includeDefaultKermitLogger = composite.decodeBooleanElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        logNetworkRequests = composite.decodeBooleanElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        logNetworkRequestsBodies = composite.decodeBooleanElement(descriptor, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        logExpectedExceptions = composite.decodeBooleanElement(descriptor, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        logEvents = composite.decodeBooleanElement(descriptor, 4);
                        seen |= 0x10;
                        continue;
                    case 5:
                        logUseCases = composite.decodeBooleanElement(descriptor, 5);
                        seen |= 0x20;
                        continue;
                    case 6:
                        logObservableUseCaseEvents = composite.decodeBooleanElement(descriptor, 6);
                        seen |= 0x40;
                        continue;
                    case 7:
                        logDetailsOfExpectedExceptions = composite.decodeBooleanElement(descriptor, 7);
                        seen |= 0x80;
                        continue;
                    case 8:
                        catchUnhandledExceptions = composite.decodeBooleanElement(descriptor, 8);
                        seen |= 0x100;
                        continue;
                    case 9:
                        // The sentry decoded so far is passed as the previous value, so when the
                        // element repeats the decoder is given the earlier one.
                        sentry = (Sentry) composite.decodeNullableSerializableElement(descriptor, 9,
                                SentrySerializer.INSTANCE, sentry);
                        seen |= 0x200;
                        continue;
                    default:
                        // Indices beyond 9 have no element here, so the input is rejected.
                        throw new UnknownFieldException(elementIndex);
                }
            }
        }
        composite.endStructure(descriptor);
        // Passes the bitmask first, then the ten values in element index order.
        return new LoggingConfiguration(seen, includeDefaultKermitLogger, logNetworkRequests, logNetworkRequestsBodies,
                logExpectedExceptions, logEvents, logUseCases, logObservableUseCaseEvents,
                logDetailsOfExpectedExceptions, catchUnhandledExceptions, sentry);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes every element in index order with no default skipping; a null sentry goes through the
     * nullable element call.
     */
    public final void serialize(Encoder encoder, LoggingConfiguration value) {
        SerialDescriptor descriptor = LoggingSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeBooleanElement(descriptor, 0, value.includeDefaultKermitLogger);
        composite.encodeBooleanElement(descriptor, 1, value.logNetworkRequests);
        composite.encodeBooleanElement(descriptor, 2, value.logNetworkRequestsBodies);
        composite.encodeBooleanElement(descriptor, 3, value.logExpectedExceptions);
        composite.encodeBooleanElement(descriptor, 4, value.logEvents);
        composite.encodeBooleanElement(descriptor, 5, value.logUseCases);
        composite.encodeBooleanElement(descriptor, 6, value.logObservableUseCaseEvents);
        composite.encodeBooleanElement(descriptor, 7, value.logDetailsOfExpectedExceptions);
        composite.encodeBooleanElement(descriptor, 8, value.catchUnhandledExceptions);
        composite.encodeNullableSerializableElement(descriptor, 9, SentrySerializer.INSTANCE, value.sentry);
        composite.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /**
     * Untyped entry point of the serializer interface; a value that is not a LoggingConfiguration
     * fails the cast.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (LoggingConfiguration) value);
    }

    private LoggingSerializer() {}
}
