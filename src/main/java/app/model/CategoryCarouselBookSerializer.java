/*
 * Converts CategoryCarouselBook to and from an eight-element structure: title, book_id, image_url
 * and author are required, and narrator, inUserLibrary, web_url and inWishlist are optional. The
 * static block fixes the element names and indexes, and childSerializers lists one serializer per
 * index in the same order. deserialize fills locals by index and records each one in a bitmask,
 * which the model constructor receives together with the values. serialize hands the writing to
 * the model's own static writer between beginStructure and endStructure.
 */
package app.model;

import app.image.ImageUrl;

import app.link.WebUrl;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import serializer.ImageUrlTypeSerializer;
import serializer.UrlTypeSerializer;

public final class CategoryCarouselBookSerializer implements GeneratedSerializer {
    public static final CategoryCarouselBookSerializer INSTANCE = new CategoryCarouselBookSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The element count 8 must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.CategoryCarouselBook", INSTANCE, 8);
        pluginDescriptor.addElement("title", false);
        pluginDescriptor.addElement("book_id", false);
        pluginDescriptor.addElement("image_url", false);
        pluginDescriptor.addElement("author", false);
        // From here on, true marks an element optional, so the input may omit narrator,
        // inUserLibrary, web_url and inWishlist.
        pluginDescriptor.addElement("narrator", true);
        pluginDescriptor.addElement("inUserLibrary", true);
        pluginDescriptor.addElement("web_url", true);
        pluginDescriptor.addElement("inWishlist", true);

        descriptor = pluginDescriptor;
    }

    private CategoryCarouselBookSerializer() {
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // The order matches the element indexes: strings at 0, 1, 3 and 4, booleans at 5 and 7,
        // and the custom URL serializers at 2 and 6.
        return new KSerializer[] {
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                ImageUrlTypeSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                UrlTypeSerializer.INSTANCE,
                BooleanSerializer.INSTANCE
        };
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final CategoryCarouselBook deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        SerialDescriptor serialDescriptor = INSTANCE.descriptor;

        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);

        String title;
        String bookId;
        ImageUrl imageUrl;
        String author;
        String narrator;
        boolean inUserLibrary;
        WebUrl webUrl;
        boolean inWishlist;
        // Bit n of seenMask is set when element n was decoded.
        int seenMask;
        boolean decodeSequentially = beginStructure.decodeSequentially();

        if (decodeSequentially) {
            title = beginStructure.decodeStringElement(serialDescriptor, 0);
            bookId = beginStructure.decodeStringElement(serialDescriptor, 1);
            // The sequential path has no earlier value to merge, so it passes null as the previous
            // value.
            imageUrl = beginStructure.decodeSerializableElement(serialDescriptor, 2, ImageUrlTypeSerializer.INSTANCE, null);
            author = beginStructure.decodeStringElement(serialDescriptor, 3);
            narrator = beginStructure.decodeStringElement(serialDescriptor, 4);
            inUserLibrary = beginStructure.decodeBooleanElement(serialDescriptor, 5);
            webUrl = beginStructure.decodeSerializableElement(serialDescriptor, 6, UrlTypeSerializer.INSTANCE, null);
            inWishlist = beginStructure.decodeBooleanElement(serialDescriptor, 7);
            // 255 has bits 0 to 7 set, one per element, because sequential mode reads all eight.
            seenMask = 255;
        } else {
            // These are the defaults for elements the input omits: null for the object fields and
            // false for the two flags.
            webUrl = null;
            title = null;
            bookId = null;
            imageUrl = null;
            author = null;
            narrator = null;
            inWishlist = false;
            inUserLibrary = false;
            seenMask = 0;

            boolean reading = true;

            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    // -1 ends the loop once the decoder has no more elements.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        title = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        bookId = beginStructure.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        // The current imageUrl is passed as the previous value, so a repeated
                        // image_url key is decoded with the earlier one available to the
                        // serializer.
                        imageUrl = beginStructure.decodeSerializableElement(serialDescriptor, 2, ImageUrlTypeSerializer.INSTANCE, imageUrl);
                        seenMask |= 4;
                        break;
                    case 3:
                        author = beginStructure.decodeStringElement(serialDescriptor, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        narrator = beginStructure.decodeStringElement(serialDescriptor, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        inUserLibrary = beginStructure.decodeBooleanElement(serialDescriptor, 5);
                        seenMask |= 32;
                        break;
                    case 6:
                        webUrl = beginStructure.decodeSerializableElement(serialDescriptor, 6, UrlTypeSerializer.INSTANCE, webUrl);
                        seenMask |= 64;
                        break;
                    case 7:
                        inWishlist = beginStructure.decodeBooleanElement(serialDescriptor, 7);
                        seenMask |= 128;
                        break;
                    // An index outside 0 to 7 has no element in the descriptor and aborts
                    // decoding.
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }

        beginStructure.endStructure(serialDescriptor);

        // Example: an input with title, book_id, image_url, author and narrator yields seenMask
        // 1+2+4+8+16 = 31. Bits 32, 64 and 128 stay clear, so inUserLibrary and inWishlist arrive
        // as false and webUrl as null.
        return new CategoryCarouselBook(seenMask, title, bookId, imageUrl, author, narrator, inUserLibrary, webUrl, inWishlist, null);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Bridge for the untyped interface; a value of any other type fails the cast.
        serialize(encoder, (CategoryCarouselBook) obj);
    }

    public final void serialize(Encoder encoder, CategoryCarouselBook value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");

        SerialDescriptor serialDescriptor = INSTANCE.descriptor;

        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);

        // Writing of the individual elements is left to CategoryCarouselBook's static writer,
        // which is called while the composite encoder is open.
        CategoryCarouselBook.write$Self$legacy_shared_release(value, beginStructure, serialDescriptor);

        beginStructure.endStructure(serialDescriptor);
    }
}
