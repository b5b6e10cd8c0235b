/*
 * Stores a DownpourInfo as text under a STRING descriptor named UrlType: serialize writes only its
 * url field, and deserialize rebuilds a value by passing the decoded string to
 * NetUtilsKt.requestFromUrl, so only the url is carried through.
 */
package serializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.http.util.NetUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import net.DownpourInfo;

public final class UrlTypeSerializer implements KSerializer {

	public static final UrlTypeSerializer INSTANCE = new UrlTypeSerializer();
	private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("UrlType", PrimitiveKind.STRING.INSTANCE);

	private UrlTypeSerializer() {
	}

	@Override
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public void serialize(Encoder encoder, Object obj) {
		// Bridges the untyped entry point to the typed overload; a value that is not a
		// DownpourInfo throws a ClassCastException.
		serialize(encoder, (DownpourInfo) obj);
	}

	@Override
	public DownpourInfo deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		return NetUtilsKt.requestFromUrl(decoder.decodeString());
	}

	public void serialize(Encoder encoder, DownpourInfo value) {
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(value, "value");
		encoder.encodeString(value.url);
	}
}
