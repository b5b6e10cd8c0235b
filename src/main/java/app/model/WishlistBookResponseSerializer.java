package app.model;

import image.ImageUrl;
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
import qm.e_2;
import serializer.DateTimeSerializer;
import serializer.ImageUrlTypeSerializer;

public final class WishlistBookResponseSerializer implements GeneratedSerializer<WishlistBookResponse> {
    public static final WishlistBookResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private WishlistBookResponseSerializer() {
    }

    static {
        WishlistBookResponseSerializer wishlistBookResponseSerializer = new WishlistBookResponseSerializer();
        INSTANCE = wishlistBookResponseSerializer;
        // Indices follow addElement order: sku 0, book_id 1, title 2, author 3, release_date 4,
        // image_url 5. All six are marked required.
        PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.WishlistBookResponse", wishlistBookResponseSerializer, 6);
        $serialDesc.addElement("sku", false);
        $serialDesc.addElement("book_id", false);
        $serialDesc.addElement("title", false);
        $serialDesc.addElement("author", false);
        $serialDesc.addElement("release_date", false);
        $serialDesc.addElement("image_url", false);
        descriptor = $serialDesc;
    }

    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Slots 4 and 5 hold the date and image URL serializers. deserialize uses the same instances
     * directly, so a change in either place must be made in the other.
     */
    public KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer<?>[] serializerArr = new KSerializer[6];
        serializerArr[0] = stringSerializer;
        serializerArr[1] = stringSerializer;
        serializerArr[2] = stringSerializer;
        serializerArr[3] = stringSerializer;
        serializerArr[4] = DateTimeSerializer.INSTANCE;
        serializerArr[5] = ImageUrlTypeSerializer.INSTANCE;
        return serializerArr;
    }

    public WishlistBookResponse deserialize(Decoder decoder) {
        int mask;
        String sku = null;
        String bookId;
        String title;
        String author;
        e_2 releaseDate;
        ImageUrl imageUrl;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // Sequential mode reads all six in order, so mask is 63, with every bit from 1 to 32 set.
        if (beginStructure.decodeSequentially()) {
            sku = beginStructure.decodeStringElement(descriptor2, 0);
            bookId = beginStructure.decodeStringElement(descriptor2, 1);
            title = beginStructure.decodeStringElement(descriptor2, 2);
            author = beginStructure.decodeStringElement(descriptor2, 3);
            // The date serializer's result is cast to e_2 and the image serializer's to ImageUrl.
            // Both get null previous values because nothing was read before.
            releaseDate = (e_2) beginStructure.decodeSerializableElement(descriptor2, 4, DateTimeSerializer.INSTANCE, null);
            imageUrl = (ImageUrl) beginStructure.decodeSerializableElement(descriptor2, 5, ImageUrlTypeSerializer.INSTANCE, null);
            mask = 63;
        } else {
            bookId = null;
            title = null;
            author = null;
            releaseDate = null;
            imageUrl = null;
            mask = 0;
            boolean more = true;
            while (more) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    case -1:
                        more = false;
                        break;
                    case 0:
                        sku = beginStructure.decodeStringElement(descriptor2, 0);
                        mask |= 1;
                        break;
                    case 1:
                        bookId = beginStructure.decodeStringElement(descriptor2, 1);
                        mask |= 2;
                        break;
                    case 2:
                        title = beginStructure.decodeStringElement(descriptor2, 2);
                        mask |= 4;
                        break;
                    case 3:
                        author = beginStructure.decodeStringElement(descriptor2, 3);
                        mask |= 8;
                        break;
                    case 4:
                        // The release date read so far is passed back as the previous value for a
                        // repeated key, and image_url below does the same.
                        releaseDate = (e_2) beginStructure.decodeSerializableElement(descriptor2, 4, DateTimeSerializer.INSTANCE, releaseDate);
                        mask |= 16;
                        break;
                    case 5:
                        imageUrl = (ImageUrl) beginStructure.decodeSerializableElement(descriptor2, 5, ImageUrlTypeSerializer.INSTANCE, imageUrl);
                        mask |= 32;
                        break;
                    // Any index outside 0 to 5 aborts decoding with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        // Closes the structure once either the sequential read or the loop has finished.
        beginStructure.endStructure(descriptor2);
        // The constructor takes the mask, the six values in index order and two trailing nulls.
        return new WishlistBookResponse(mask, sku, bookId, title, author, releaseDate, imageUrl, null, null);
    }

    public void serialize(Encoder encoder, WishlistBookResponse wishlistBookResponse) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        WishlistBookResponse.write$Self$legacy_shared_release(wishlistBookResponse, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }
}
