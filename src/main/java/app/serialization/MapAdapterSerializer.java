/*
 * Serializes a map whose keys and values both go through YamlNullableDynamicSerializer, forwarding
 * the descriptor, decoding and encoding to a single map serializer built once per object. The
 * shared instance field avoids building another, and reusing the inner descriptor makes the value
 * look like a plain map to the format.
 */
package app.serialization;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import yaml.serial.YamlNullableDynamicSerializer;

public final class MapAdapterSerializer implements KSerializer {

    public static final MapAdapterSerializer instance = new MapAdapterSerializer();
    public final KSerializer serializer = BuiltinSerializersKt.MapSerializer(YamlNullableDynamicSerializer.INSTANCE, YamlNullableDynamicSerializer.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.serializer.getDescriptor();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return this.serializer.deserialize(decoder);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast comes before the null checks, so a non-Map value throws ClassCastException, and
        // null fails only at the check below.
        Map map = (Map) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(map, "value");
        this.serializer.serialize(encoder, map);
    }
}
