/*
 * Converts a book record with seven elements to and from PersonBook. Six elements are strings;
 * release_date is a Date read and written through DateTimeSerializer. deserialize takes either the
 * sequential path, reading every element in declared order, or a loop that dispatches on each
 * index. Both paths build a bitmask of read elements and pass it with the values to the PersonBook
 * constructor. serialize delegates field writing to write$Self$legacy_shared_release between
 * beginStructure and endStructure.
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
import serializer.DateTimeSerializer;

public final class PersonBookSerializer implements GeneratedSerializer<PersonBook> {
    public static final PersonBookSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private PersonBookSerializer() {
    }

    static {
        INSTANCE = new PersonBookSerializer();
        // The seven elements declared here get indexes 0 to 6 in this order, and element n sets
        // bit 1 << n in seen.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.PersonBook", INSTANCE, 7);
        pluginDescriptor.addElement("title", false);
        pluginDescriptor.addElement("web_url", false);
        pluginDescriptor.addElement("image_url", false);
        pluginDescriptor.addElement("author", false);
        pluginDescriptor.addElement("release_date", false);
        pluginDescriptor.addElement("narrator", false);
        pluginDescriptor.addElement("book_id", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Position 4 must stay DateTimeSerializer to match release_date; the other six positions
        // share the one String serializer.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, DateTimeSerializer.INSTANCE, stringSerializer, stringSerializer};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final PersonBook deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        String title;
        String webUrl;
        String imageUrl;
        String author;
        Date releaseDate;
        String narrator;
        String bookId;
        // bit n is set once element n has been read
        int seen;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // Sequential path: the format supplies every element in order, so no indexes are
        // requested.
        if (composite.decodeSequentially()) {
            title = composite.decodeStringElement(desc, 0);
            webUrl = composite.decodeStringElement(desc, 1);
            imageUrl = composite.decodeStringElement(desc, 2);
            author = composite.decodeStringElement(desc, 3);
            // No earlier value exists on this path, so the previous value is null.
            releaseDate = composite.decodeSerializableElement(desc, 4, DateTimeSerializer.INSTANCE, null);
            narrator = composite.decodeStringElement(desc, 5);
            bookId = composite.decodeStringElement(desc, 6);
            // 127 is 2^7 − 1, with all seven bits set.
            seen = 127;
        } else {
            boolean reading = true;
            title = null;
            webUrl = null;
            imageUrl = null;
            author = null;
            releaseDate = null;
            narrator = null;
            bookId = null;
            seen = 0;
            // Each pass decodes the element whose index the format reports; a repeated index
            // overwrites the field and sets the same bit again.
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
                        imageUrl = composite.decodeStringElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        author = composite.decodeStringElement(desc, 3);
                        seen |= 8;
                        break;
                    case 4:
                        // The Date read so far goes in as the previous value, so a repeated
                        // release_date reaches DateTimeSerializer with it.
                        releaseDate = composite.decodeSerializableElement(desc, 4, DateTimeSerializer.INSTANCE, releaseDate);
                        seen |= 16;
                        break;
                    case 5:
                        narrator = composite.decodeStringElement(desc, 5);
                        seen |= 32;
                        break;
                    case 6:
                        bookId = composite.decodeStringElement(desc, 6);
                        seen |= 64;
                        break;
                    // Indexes outside 0 to 6 do not match the descriptor and abort decoding.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        composite.endStructure(desc);
        // Example: input with only title, author and book_id gives seen 1 | 8 | 64 = 73, with the
        // other fields null; the last two arguments are null.
        return new PersonBook(seen, title, webUrl, imageUrl, author, releaseDate, narrator, bookId, null, null);
    }

    @Override
    public final void serialize(Encoder encoder, PersonBook value) {
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        PersonBook.write$Self$legacy_shared_release(value, composite, desc);
        composite.endStructure(desc);
    }
}
