/*
 * Converts a rate-app setting with a single Duration element, showDialogAfter, to and from
 * kotlinx.serialization formats. The static descriptor declares that one optional element.
 * deserialize reads it either sequentially or by element index and passes the value with a
 * presence mask to RateApp. serialize writes it through DurationSerializer, skipping the ten-day
 * default when the format allows.
 */
package app.configuration;

import kotlin.time.Duration;
import time.DurationCalls;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DurationSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls;

import runtime.KotlinArrays;

public final class RateAppSerializer implements GeneratedSerializer {
    public static final RateAppSerializer INSTANCE = new RateAppSerializer();
    private static final SerialDescriptor descriptor;

    public KSerializer[] typeParametersSerializers() {
        return DefaultImpls.typeParametersSerializers(this);
    }

    private RateAppSerializer() {
    }

    static {
        // Declares exactly one element; the true flag on addElement marks showDialogAfter as
        // optional, so formats may omit it.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.domain.configuration.Configuration.RateApp", INSTANCE, 1);
        serialDescriptor.addElement("showDialogAfter", true);
        descriptor = serialDescriptor;
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] childSerializers() {
        return new KSerializer[]{DurationSerializer.INSTANCE};
    }

    public RateApp deserialize(Decoder decoder) {
        KotlinArrays.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor2);
        // Starts at 1 because the sequential path always reads element 0; the indexed path
        // replaces it with its own mask.
        int seen = 1;
        Duration duration = null;
        if (composite.decodeSequentially()) {
            duration = composite.decodeSerializableElement(descriptor2, 0, DurationSerializer.INSTANCE, null);
        } else {
            boolean decoding = true;
            int seenMask = 0;
            while (decoding) {
                int decodeElementIndex = composite.decodeElementIndex(descriptor2);
                // -1 is CompositeDecoder.DECODE_DONE, the end of the structure. Input that never
                // names element 0 leaves the mask at 0 and duration null.
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    // The earlier duration is passed back as the previous value, so a repeated
                    // element is decoded with it at hand.
                    duration = composite.decodeSerializableElement(descriptor2, 0, DurationSerializer.INSTANCE, duration);
                    seenMask |= 1;
                } else {
                    // Any index other than 0 lies outside this one-element descriptor.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            seen = seenMask;
        }
        composite.endStructure(descriptor2);
        // Passes mask 1 with the decoded duration, or mask 0 with null when the field was absent.
        return new RateApp(seen, duration);
    }

    public void serialize(Encoder encoder, RateApp rateApp) {
        KotlinArrays.checkNotNullParameter(encoder, "encoder");
        KotlinArrays.checkNotNullParameter(rateApp, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor2);
        boolean shouldEncodeElementDefault = composite.shouldEncodeElementDefault(descriptor2, 0);
        long showDialogAfter = rateApp.showDialogAfter;
        if (!shouldEncodeElementDefault) {
            Duration.Companion companion = Duration.Companion;
            // The default of ten days is skipped unless the format asks for defaults.
            if (!DurationCalls.equal(showDialogAfter, DurationKt.toDuration(10, DurationUnit.DAYS))) {
                composite.encodeSerializableElement(descriptor2, 0, DurationSerializer.INSTANCE, DurationCalls.box(showDialogAfter));
            }
        } else {
            // A format that asks for defaults gets the value written even when it equals ten days.
            composite.encodeSerializableElement(descriptor2, 0, DurationSerializer.INSTANCE, DurationCalls.box(showDialogAfter));
        }
        composite.endStructure(descriptor2);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (RateApp) value);
    }
}
