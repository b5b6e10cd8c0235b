/*
 * Serializes Receipt as a four-element structure of three strings and a DateTime, using one
 * descriptor built at class load. deserialize reads the elements either in fixed order or by index
 * and tracks which ones arrived in a bit mask. It hands that mask to Receipt's decoding
 * constructor, which enforces the required fields and defaults the time. serialize always writes
 * the strings and writes the time only when needed.
 */
package billing;

import dates.Date2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import serializer.DateTimeSerializer;

public final class ReceiptSerializer implements GeneratedSerializer {
	public static final ReceiptSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	private ReceiptSerializer() {
	}

	static {
		INSTANCE = new ReceiptSerializer();
		// Of the four elements, only purchaseTime is optional, so input may omit it and decoding
		// falls back to the current time.
		PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.dorvevia.legacy.domain.book.purchase.Receipt", INSTANCE, 4);
		generated.addElement("token", false);
		generated.addElement("orderId", false);
		generated.addElement("productId", false);
		generated.addElement("purchaseTime", true);
		descriptor = generated;
	}

	@Override
    public final KSerializer[] childSerializers() {
        // The order must match element indices 0 to 3 in the descriptor: three strings, then the
        // DateTime for purchaseTime.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, DateTimeSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridges the untyped interface method to the typed overload below; a value that is not a
        // Receipt fails the cast.
        serialize(encoder, (Receipt) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final Receipt deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = ReceiptSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        boolean decodeSequentially = input.decodeSequentially();
        String token = null;
        String orderId;
        String productId;
        com.soywiz.klock.DateTime purchaseTime;
        int seen;
        // In sequential mode the decoder supplies every element in order, so each field is read
        // once and seen is 15, with bits 0 to 3 all set.
        if (decodeSequentially) {
            token = input.decodeStringElement(descriptor, 0);
            orderId = input.decodeStringElement(descriptor, 1);
            productId = input.decodeStringElement(descriptor, 2);
            purchaseTime = input.decodeSerializableElement(descriptor, 3, DateTimeSerializer.INSTANCE, null);
            seen = 15;
        } else {
            orderId = null;
            productId = null;
            purchaseTime = null;
            seen = 0;
            boolean continueDecoding = true;
            while (continueDecoding) {
                // Each index sets its own bit in seen: 1, 2, 4 and 8 for token, orderId, productId
                // and purchaseTime. A receipt with only token and productId ends with seen = 5.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE, meaning no elements are left.
                    case -1:
                        continueDecoding = false;
                        break;
                    case 0:
                        token = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        orderId = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        productId = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // The earlier value is passed in so a repeated purchaseTime element can be
                        // merged with it.
                        purchaseTime = input.decodeSerializableElement(descriptor, 3, DateTimeSerializer.INSTANCE, purchaseTime);
                        seen |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        // Missing required fields are checked in Receipt's constructor, which receives seen, not
        // here.
        input.endStructure(descriptor);
        return new Receipt(seen, token, orderId, productId, purchaseTime);
    }

	public final void serialize(Encoder encoder, Receipt value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, value.token);
        output.encodeStringElement(descriptor, 1, value.orderId);
        output.encodeStringElement(descriptor, 2, value.productId);
        // The purchase time is skipped when it equals its default, the current time.
        if (output.shouldEncodeElementDefault(descriptor, 3) || !Date2.equalsImpl(value.purchaseTime, System.currentTimeMillis())) {
            output.encodeSerializableElement(descriptor, 3, DateTimeSerializer.INSTANCE, Date2.box(value.purchaseTime));
        }
        output.endStructure(descriptor);
    }
}
