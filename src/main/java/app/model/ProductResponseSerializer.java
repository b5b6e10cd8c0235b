/*
 * Converts ProductResponse objects to and from kotlinx.serialization formats through one shared
 * instance. The static descriptor fixes 18 element names and their indices, and childSerializers
 * supplies a serializer per index in that order. deserialize uses the same indices in its switch
 * and its bit mask, then builds a ProductResponse from the values plus the mask. Encoding
 * delegates field writes to ProductResponse and only opens and closes the structure.
 */
package app.model;

import builtins.NullableSerializers;
import datetime.Date2;
import java.util.List;
import serializer.DateTimeSerializer;

public final class ProductResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    /**
     * Assigned before the static block runs, because Java initializes statics in textual order, so
     * the descriptor built there receives a non-null serializer.
     */
    public static final ProductResponseSerializer INSTANCE = new ProductResponseSerializer();

    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // Eighteen slots, one per addElement call below. Only imprint and provider are marked
        // optional; every other element is declared non-optional.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.ProductResponse", INSTANCE, 18);
        serialDescriptor.addElement("sku", false);
        serialDescriptor.addElement("price", false);
        serialDescriptor.addElement("imprint", true);
        serialDescriptor.addElement("provider", true);
        serialDescriptor.addElement("is_drm", false);
        serialDescriptor.addElement("isbn_10", false);
        serialDescriptor.addElement("isbn_13", false);
        serialDescriptor.addElement("is_purchasable", false);
        serialDescriptor.addElement("is_in_preorder", false);
        serialDescriptor.addElement("is_ebook", false);
        serialDescriptor.addElement("rental_length", false);
        serialDescriptor.addElement("rental_grace_period", false);
        serialDescriptor.addElement("is_rental", false);
        serialDescriptor.addElement("release_date", false);
        serialDescriptor.addElement("credits", false);
        serialDescriptor.addElement("ios_product_id", false);
        serialDescriptor.addElement("android_product_id", false);
        serialDescriptor.addElement("customer_library", false);
        descriptor = serialDescriptor;
    }

    private ProductResponseSerializer() {
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Only index 17 customer_library comes from ProductResponse.$childSerializers. It is
        // wrapped nullable here, matching the nullable decode in deserialize.
        kotlinx.serialization.KSerializer[] serializers = ProductResponse.$childSerializers;
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        // The order must follow the descriptor. price (1) is a plain float, credits (14) is a
        // plain int, and is_drm, is_purchasable, is_in_preorder, is_ebook and is_rental are plain
        // booleans, so none of these accept null. The ISBNs, rental fields and release_date are
        // nullable.
        return new kotlinx.serialization.KSerializer[]{stringSerializer, kotlinx.serialization.internal.FloatSerializer.INSTANCE, NullableSerializers.getNullable(stringSerializer), NullableSerializers.getNullable(stringSerializer), kotlinx.serialization.internal.BooleanSerializer.INSTANCE, NullableSerializers.getNullable(stringSerializer), NullableSerializers.getNullable(stringSerializer), kotlinx.serialization.internal.BooleanSerializer.INSTANCE, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, NullableSerializers.getNullable(kotlinx.serialization.internal.IntSerializer.INSTANCE), NullableSerializers.getNullable(kotlinx.serialization.internal.IntSerializer.INSTANCE), kotlinx.serialization.internal.BooleanSerializer.INSTANCE, NullableSerializers.getNullable(DateTimeSerializer.INSTANCE), kotlinx.serialization.internal.IntSerializer.INSTANCE, stringSerializer, stringSerializer, NullableSerializers.getNullable(serializers[17])};
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Untyped entry point; the cast throws ClassCastException for any value that is not a
     * ProductResponse.
     */
    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        serialize(encoder, (ProductResponse) value);
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /**
     * Decodes one ProductResponse. price, the five flags and credits are Java primitives here, so
     * they have no null to show absence, and the mask is the only record of whether they were
     * read.
     */
    @Override
    public final ProductResponse deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Only element 17 reads from this array; every other element uses a built-in or named
        // serializer.
        kotlinx.serialization.KSerializer[] serializers = ProductResponse.$childSerializers;
        String sku;
        float price;
        String imprint;
        String provider;
        boolean isDrm;
        String isbn10;
        String isbn13;
        boolean isPurchasable;
        boolean isInPreorder;
        boolean isEbook;
        Integer rentalLength;
        Integer rentalGracePeriod;
        boolean isRental;
        Date2 releaseDate;
        int credits;
        String iosProductId;
        String androidProductId;
        List customerLibrary;
        // one bit per element that was read
        int seenMask;
        // Sequential mode: the format supplies every element in index order, so all 18 are read
        // straight through with no index lookup.
        if (compositeDecoder.decodeSequentially()) {
            sku = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            price = compositeDecoder.decodeFloatElement(serialDescriptor, 1);
            kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
            imprint = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
            provider = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
            isDrm = compositeDecoder.decodeBooleanElement(serialDescriptor, 4);
            isbn10 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, null);
            isbn13 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, null);
            isPurchasable = compositeDecoder.decodeBooleanElement(serialDescriptor, 7);
            isInPreorder = compositeDecoder.decodeBooleanElement(serialDescriptor, 8);
            isEbook = compositeDecoder.decodeBooleanElement(serialDescriptor, 9);
            // One shared instance serves both nullable rental integers, indices 10 and 11.
            kotlinx.serialization.internal.IntSerializer intSerializer = kotlinx.serialization.internal.IntSerializer.INSTANCE;
            rentalLength = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, intSerializer, null);
            rentalGracePeriod = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, intSerializer, null);
            isRental = compositeDecoder.decodeBooleanElement(serialDescriptor, 12);
            releaseDate = (Date2) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, DateTimeSerializer.INSTANCE, null);
            credits = compositeDecoder.decodeIntElement(serialDescriptor, 14);
            iosProductId = compositeDecoder.decodeStringElement(serialDescriptor, 15);
            androidProductId = compositeDecoder.decodeStringElement(serialDescriptor, 16);
            // May yield null, because this element is decoded through its nullable form.
            customerLibrary = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 17, serializers[17], null);
            // all 18 elements present
            seenMask = 262143;
        } else {
            // Defaults for omitted elements: object fields null, booleans false, credits 0 and
            // price 0.0f. These are placeholders only; a credits of 0 and a missing credits look
            // the same except through the mask.
            imprint = null;
            rentalLength = null;
            isbn10 = null;
            provider = null;
            customerLibrary = null;
            releaseDate = null;
            rentalGracePeriod = null;
            isbn13 = null;
            sku = null;
            iosProductId = null;
            androidProductId = null;
            seenMask = 0;
            isDrm = false;
            credits = 0;
            price = 0.0f;
            isEbook = false;
            isPurchasable = false;
            isInPreorder = false;
            isRental = false;
            boolean decoding = true;
            while (decoding) {
                // Indices arrive in input order, not necessarily 0 to 17; -1 means no elements
                // remain.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        sku = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        // Each case sets bit 1 shifted left by its index: sku sets 1, is_drm (4)
                        // sets 16 and customer_library (17) sets 131072. All bits together make
                        // 262143.
                        seenMask |= 1;
                        break;
                    case 1:
                        price = compositeDecoder.decodeFloatElement(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        // Nullable elements pass their current value as the previous value, so a
                        // repeated key is decoded with the earlier result in hand. Primitive and
                        // plain string reads just overwrite.
                        imprint = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, imprint);
                        seenMask |= 4;
                        break;
                    case 3:
                        provider = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, kotlinx.serialization.internal.StringSerializer.INSTANCE, provider);
                        seenMask |= 8;
                        break;
                    case 4:
                        isDrm = compositeDecoder.decodeBooleanElement(serialDescriptor, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        isbn10 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, kotlinx.serialization.internal.StringSerializer.INSTANCE, isbn10);
                        seenMask |= 32;
                        break;
                    case 6:
                        isbn13 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, kotlinx.serialization.internal.StringSerializer.INSTANCE, isbn13);
                        seenMask |= 64;
                        break;
                    case 7:
                        isPurchasable = compositeDecoder.decodeBooleanElement(serialDescriptor, 7);
                        seenMask |= 128;
                        break;
                    case 8:
                        isInPreorder = compositeDecoder.decodeBooleanElement(serialDescriptor, 8);
                        seenMask |= 256;
                        break;
                    case 9:
                        isEbook = compositeDecoder.decodeBooleanElement(serialDescriptor, 9);
                        seenMask |= 512;
                        break;
                    case 10:
                        rentalLength = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, kotlinx.serialization.internal.IntSerializer.INSTANCE, rentalLength);
                        seenMask |= 1024;
                        break;
                    case 11:
                        rentalGracePeriod = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, kotlinx.serialization.internal.IntSerializer.INSTANCE, rentalGracePeriod);
                        seenMask |= 2048;
                        break;
                    case 12:
                        isRental = compositeDecoder.decodeBooleanElement(serialDescriptor, 12);
                        seenMask |= 4096;
                        break;
                    case 13:
                        releaseDate = (Date2) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, DateTimeSerializer.INSTANCE, releaseDate);
                        seenMask |= 8192;
                        break;
                    case 14:
                        credits = compositeDecoder.decodeIntElement(serialDescriptor, 14);
                        seenMask |= 16384;
                        break;
                    case 15:
                        iosProductId = compositeDecoder.decodeStringElement(serialDescriptor, 15);
                        seenMask |= 32768;
                        break;
                    case 16:
                        androidProductId = compositeDecoder.decodeStringElement(serialDescriptor, 16);
                        seenMask |= 65536;
                        break;
                    case 17:
                        customerLibrary = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 17, serializers[17], customerLibrary);
                        seenMask |= 131072;
                        break;
                    // Indices beyond 17 are rejected with UnknownFieldException rather than
                    // ignored.
                    default:
                        throw new kotlinx.serialization.UnknownFieldException(index);
                }
            }
        }
        // Must follow the last element read; the result is built only after this returns.
        compositeDecoder.endStructure(serialDescriptor);
        // Example: input with only sku, price, is_drm, is_purchasable, is_in_preorder, is_ebook,
        // is_rental, credits, ios_product_id and android_product_id gives mask 119699. In that
        // mask, bits 2, 3, 5, 6, 10, 11, 13 and 17 are clear.
        return new ProductResponse(seenMask, sku, price, imprint, provider, isDrm, isbn10, isbn13, isPurchasable, isInPreorder, isEbook, rentalLength, rentalGracePeriod, isRental, releaseDate, credits, iosProductId, androidProductId, customerLibrary, null, null);
    }

    /**
     * Brackets ProductResponse.write$Self$legacy_shared_release between beginStructure and
     * endStructure; the per-field writing happens inside that call.
     */
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, ProductResponse productResponse) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        ProductResponse.write$Self$legacy_shared_release(productResponse, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
