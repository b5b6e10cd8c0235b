/*
 * Stores an ImageUrl as a plain string under a STRING descriptor named ImageUrlType: serialize
 * writes value.toString(), and deserialize passes the decoded string to the ImageUrl constructor.
 */
package serializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import image.ImageUrl;

public final class ImageUrlTypeSerializer implements KSerializer {

	public static final ImageUrlTypeSerializer INSTANCE = new ImageUrlTypeSerializer();
	private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ImageUrlType", PrimitiveKind.STRING.INSTANCE);

	private ImageUrlTypeSerializer() {
	}

	@Override
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public void serialize(Encoder encoder, Object obj) {
		// Bridges the untyped KSerializer entry point to the typed overload; a value that is not
		// an ImageUrl fails here with a ClassCastException.
		serialize(encoder, (ImageUrl) obj);
	}

	@Override
	public ImageUrl deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		return new ImageUrl(decoder.decodeString());
	}

	public void serialize(Encoder encoder, ImageUrl value) {
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(value, "value");
		encoder.encodeString(value.toString());
	}
}
