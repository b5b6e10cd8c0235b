/*
 * Converts a search hit with six elements to and from SearchHit. title, web_url, author and
 * book_id are strings, image_url becomes an ImageUrl via ImageUrlTypeSerializer, and release_date
 * becomes a Date via DateTimeSerializer. deserialize reads in declared order or by index, records
 * a bitmask of read elements, and passes it with the values to the SearchHit constructor.
 * serialize delegates field writing to write$Self$legacy_shared_release.
 */
package app.model;

import datetime.Date;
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
import image.ImageUrl;
import serializer.DateTimeSerializer;
import serializer.ImageUrlTypeSerializer;

public final class SearchHitSerializer implements GeneratedSerializer<SearchHit> {
    public static final SearchHitSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private SearchHitSerializer() {
    }

    static {
        INSTANCE = new SearchHitSerializer();
        // The six elements get indexes 0 to 5 in this order; element n sets bit 1 << n in seen.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.SearchHit", INSTANCE, 6);
        pluginDescriptor.addElement("title", false);
        pluginDescriptor.addElement("web_url", false);
        pluginDescriptor.addElement("image_url", false);
        pluginDescriptor.addElement("author", false);
        // Only release_date is marked optional (true); the other five are declared with false.
        pluginDescriptor.addElement("release_date", true);
        pluginDescriptor.addElement("book_id", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the descriptor: ImageUrlTypeSerializer at index 2 and
        // DateTimeSerializer at index 4, with strings elsewhere.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, ImageUrlTypeSerializer.INSTANCE, StringSerializer.INSTANCE, DateTimeSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SearchHit deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        String title;
        String webUrl;
        ImageUrl imageUrl;
        String author;
        Date releaseDate;
        String bookId;
        // bit n is set once element n has been read
        int seen;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // Sequential path: all six elements are read in order with null previous values, so seen
        // becomes 63.
        if (composite.decodeSequentially()) {
            title = composite.decodeStringElement(desc, 0);
            webUrl = composite.decodeStringElement(desc, 1);
            imageUrl = composite.decodeSerializableElement(desc, 2, ImageUrlTypeSerializer.INSTANCE, null);
            author = composite.decodeStringElement(desc, 3);
            releaseDate = composite.decodeSerializableElement(desc, 4, DateTimeSerializer.INSTANCE, null);
            bookId = composite.decodeStringElement(desc, 5);
            // 63 is 2^6 − 1, with every bit for the six elements.
            seen = 63;
        } else {
            boolean reading = true;
            title = null;
            webUrl = null;
            imageUrl = null;
            author = null;
            releaseDate = null;
            bookId = null;
            seen = 0;
            // A repeated index overwrites the earlier field; OR-ing the same bit again leaves seen
            // unchanged.
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    // -1 means no elements remain.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        title = composite.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        webUrl = composite.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // The ImageUrl read so far is passed as the previous value to
                        // ImageUrlTypeSerializer.
                        imageUrl = composite.decodeSerializableElement(desc, 2, ImageUrlTypeSerializer.INSTANCE, imageUrl);
                        seen |= 4;
                        break;
                    case 3:
                        author = composite.decodeStringElement(desc, 3);
                        seen |= 8;
                        break;
                    case 4:
                        // The Date read so far is passed as the previous value to
                        // DateTimeSerializer.
                        releaseDate = composite.decodeSerializableElement(desc, 4, DateTimeSerializer.INSTANCE, releaseDate);
                        seen |= 16;
                        break;
                    case 5:
                        bookId = composite.decodeStringElement(desc, 5);
                        seen |= 32;
                        break;
                    // Indexes outside 0 to 5 abort decoding.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        composite.endStructure(desc);
        // Example: input without release_date gives seen 63 − 16 = 47 and releaseDate null; the
        // last two arguments are null.
        return new SearchHit(seen, title, webUrl, imageUrl, author, releaseDate, bookId, null, null);
    }

    @Override
    public final void serialize(Encoder encoder, SearchHit value) {
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        SearchHit.write$Self$legacy_shared_release(value, composite, desc);
        composite.endStructure(desc);
    }
}
