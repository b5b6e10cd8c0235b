/*
 * Converts an app version request with three elements, buildNumber (long), buildVersion (string)
 * and platform (a Platform), to and from AppVersionRequest. The static descriptor fixes each
 * element's index. childSerializers and deserialize both take the platform serializer from
 * AppVersionRequest.$childSerializers, so the two stay in step. deserialize collects values and a
 * bitmask of read elements, then calls the AppVersionRequest constructor. serialize delegates
 * field writing to write$Self$legacy_shared_release.
 */
package app.model;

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
import app.configuration.Platform;

public final class AppVersionRequestSerializer implements GeneratedSerializer<AppVersionRequest> {
    public static final AppVersionRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private AppVersionRequestSerializer() {
    }

    static {
        INSTANCE = new AppVersionRequestSerializer();
        // The order of these three addElement calls fixes indexes 0 to 2, used by childSerializers
        // and by every branch of deserialize.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.AppVersionRequest", INSTANCE, 3);
        pluginDescriptor.addElement("buildNumber", false);
        pluginDescriptor.addElement("buildVersion", false);
        pluginDescriptor.addElement("platform", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = AppVersionRequest.$childSerializers;
        // Slots 0 and 1 use the built-in Long and String serializers, while slot 2, platform,
        // reuses entry 2 of AppVersionRequest.$childSerializers.
        return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, serializers[2]};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final AppVersionRequest deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        long buildNumber;
        Platform platform;
        CompositeDecoder composite = decoder.beginStructure(desc);
        KSerializer[] serializers = AppVersionRequest.$childSerializers;
        String buildVersion = null;
        // bit n is set once element n has been read
        int seen;
        // Sequential path: all three elements are read in declared order, so seen becomes 7, bits
        // 0, 1 and 2.
        if (composite.decodeSequentially()) {
            buildNumber = composite.decodeLongElement(desc, 0);
            buildVersion = composite.decodeStringElement(desc, 1);
            platform = (Platform) composite.decodeSerializableElement(desc, 2, serializers[2], null);
            seen = 7;
        } else {
            boolean reading = true;
            // Elements absent from the input keep these defaults: buildNumber 0L, buildVersion and
            // platform null.
            buildNumber = 0L;
            seen = 0;
            platform = null;
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                // Only indexes 0 to 2 exist; anything else stops decoding with
                                // UnknownFieldException.
                                throw new UnknownFieldException(index);
                            }
                            // The platform read so far is passed as the previous value, so a
                            // repeated key reaches the serializer with the earlier value; setting
                            // bit 2 again changes nothing.
                            platform = (Platform) composite.decodeSerializableElement(desc, 2, serializers[2], platform);
                            seen |= 4;
                        } else {
                            buildVersion = composite.decodeStringElement(desc, 1);
                            seen |= 2;
                        }
                    } else {
                        buildNumber = composite.decodeLongElement(desc, 0);
                        seen |= 1;
                    }
                } else {
                    // -1 means the decoder has no more elements, which ends the loop.
                    reading = false;
                }
            }
        }
        composite.endStructure(desc);
        // Example: input holding only buildVersion and platform gives seen 2 | 4 = 6, with
        // buildNumber left at 0L.
        return new AppVersionRequest(seen, buildNumber, buildVersion, platform, null);
    }

    @Override
    public final void serialize(Encoder encoder, AppVersionRequest value) {
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        AppVersionRequest.write$Self$legacy_shared_release(value, composite, desc);
        composite.endStructure(desc);
    }
}
