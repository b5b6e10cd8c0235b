/*
 * Serializes a list whose elements, null or not, are handled by YamlNullableDynamicSerializer,
 * forwarding every call to a single list serializer built from it. The shared instance field gives
 * a ready-made copy, and reusing the inner descriptor makes the value look like a plain list to
 * any format.
 */
package app.serialization;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import yaml.serial.YamlNullableDynamicSerializer;

public final class ListAdapterSerializer implements KSerializer {

    public static final ListAdapterSerializer instance = new ListAdapterSerializer();
    public final KSerializer serializer = BuiltinSerializersKt.ListSerializer(YamlNullableDynamicSerializer.INSTANCE);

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
        // The cast runs before the null checks, so a non-List value throws ClassCastException,
        // while null passes the cast and fails at the check.
        List list = (List) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(list, "value");
        this.serializer.serialize(encoder, list);
    }
}
