/*
 * Maps LibraryBookResponse to and from kotlinx.serialization formats through a single shared
 * instance and a nineteen-element descriptor. The descriptor built in the static block, the child
 * serializer array, both decode paths and the bitmask all use the same element indices 0 to 18,
 * with bit 1 << i marking element i. Decoding collects strings, nullable integers and dates, an
 * image URL, a web link, a play time and four flags, then passes them with the mask to the
 * LibraryBookResponse constructor. Encoding leaves the element writes to a static method on the
 * model. Five elements are flagged optional in the descriptor, and the rest are marked required.
 */
package app.model;

import app.images.ImageUrl;
import serializer.DateTimeSerializer;
import serializer.ImageUrlTypeSerializer;
import serializer.RuntimeSerializer;
import serializer.UrlTypeSerializer;
import builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import links.WebLink;
import app.playback2.PlayTime;
import time.Date2;

public final class LibraryBookResponseSerializer implements GeneratedSerializer {
    public static final LibraryBookResponseSerializer INSTANCE;
    /**
     * Built once in the static block and returned by getDescriptor; deserialize and serialize both
     * open their structures with it.
     */
    private static final SerialDescriptor descriptor;

    private LibraryBookResponseSerializer() {
    }

    /**
     * Entry i is the serializer for element i. Elements that may hold null (the three rental
     * integers, expiration, first_play, release_date and series) are wrapped with getNullable,
     * matching the decodeNullableSerializableElement calls below. purchase_date, image_url, the
     * URL at index 11 and runtime use plain serializers, matching the decodeSerializableElement
     * calls.
     */
    public KSerializer[] childSerializers() {
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DateTimeSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DateTimeSerializer.INSTANCE),
                DateTimeSerializer.INSTANCE,
                ImageUrlTypeSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(DateTimeSerializer.INSTANCE),
                UrlTypeSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                StringSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                RuntimeSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                BooleanSerializer.INSTANCE
        };
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value of any other type fails the cast with ClassCastException before anything is
        // written.
        serialize(encoder, (LibraryBookResponse) value);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public LibraryBookResponse deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        String title;
        String sku;
        String bookId;
        Integer rentalLength;
        Integer rentalDaysExtended;
        Integer rentalGracePeriod;
        Date2 expiration;
        Date2 firstPlay;
        Date2 purchaseDate;
        ImageUrl imageUrl;
        Date2 releaseDate;
        WebLink downpourUrl;
        String series;
        String author;
        boolean isDrm;
        PlayTime runtime;
        boolean isRental;
        boolean isDownloadable;
        boolean isEbook;
        // Each bit marks an element that was present in the input.
        int seenFields;

        // In sequential mode every element is read in descriptor order, and the mask is 524287,
        // which is (1 << 19) - 1 with all nineteen bits set.
        if (composite.decodeSequentially()) {
            title = composite.decodeStringElement(serialDescriptor, 0);
            sku = composite.decodeStringElement(serialDescriptor, 1);
            bookId = composite.decodeStringElement(serialDescriptor, 2);
            // decodeNullableSerializableElement accepts a null for the element, so rentalLength
            // may come back null even though IntSerializer itself yields only ints.
            rentalLength = composite.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, null);
            rentalDaysExtended = composite.decodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, null);
            rentalGracePeriod = composite.decodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, null);
            expiration = composite.decodeNullableSerializableElement(serialDescriptor, 6, DateTimeSerializer.INSTANCE, null);
            firstPlay = composite.decodeNullableSerializableElement(serialDescriptor, 7, DateTimeSerializer.INSTANCE, null);
            // purchase_date, image_url, the URL at index 11 and runtime are read without null
            // handling, unlike their neighbours.
            purchaseDate = composite.decodeSerializableElement(serialDescriptor, 8, DateTimeSerializer.INSTANCE, null);
            imageUrl = composite.decodeSerializableElement(serialDescriptor, 9, ImageUrlTypeSerializer.INSTANCE, null);
            releaseDate = composite.decodeNullableSerializableElement(serialDescriptor, 10, DateTimeSerializer.INSTANCE, null);
            downpourUrl = composite.decodeSerializableElement(serialDescriptor, 11, UrlTypeSerializer.INSTANCE, null);
            series = composite.decodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, null);
            author = composite.decodeStringElement(serialDescriptor, 13);
            isDrm = composite.decodeBooleanElement(serialDescriptor, 14);
            runtime = composite.decodeSerializableElement(serialDescriptor, 15, RuntimeSerializer.INSTANCE, null);
            isRental = composite.decodeBooleanElement(serialDescriptor, 16);
            isDownloadable = composite.decodeBooleanElement(serialDescriptor, 17);
            isEbook = composite.decodeBooleanElement(serialDescriptor, 18);
            seenFields = 524287;
        } else {
            // Every local starts as null or false, so elements missing from the input reach the
            // constructor with these placeholders and a clear bit.
            rentalDaysExtended = null;
            firstPlay = null;
            downpourUrl = null;
            rentalGracePeriod = null;
            rentalLength = null;
            runtime = null;
            series = null;
            releaseDate = null;
            imageUrl = null;
            purchaseDate = null;
            expiration = null;
            title = null;
            sku = null;
            bookId = null;
            author = null;
            isRental = false;
            isEbook = false;
            isDownloadable = false;
            isDrm = false;
            seenFields = 0;
            // Loop flag that stays 1 until the decoder reports the end of the structure with index
            // -1.
            int decoding = 1;
            while (decoding != 0) {
                int index = composite.decodeElementIndex(serialDescriptor);
                // The input may list elements in any order; each case reads one element and sets
                // bit 1 << index.
                switch (index) {
                    case -1:
                        decoding = 0;
                        break;
                    case 0:
                        title = composite.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        sku = composite.decodeStringElement(serialDescriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        bookId = composite.decodeStringElement(serialDescriptor, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        // The current value is passed as the previous value, so a repeated key
                        // lets the serializer replace or merge what was already read.
                        rentalLength = composite.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, rentalLength);
                        seenFields |= 8;
                        break;
                    case 4:
                        rentalDaysExtended = composite.decodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, rentalDaysExtended);
                        seenFields |= 16;
                        break;
                    case 5:
                        rentalGracePeriod = composite.decodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, rentalGracePeriod);
                        seenFields |= 32;
                        break;
                    case 6:
                        expiration = composite.decodeNullableSerializableElement(serialDescriptor, 6, DateTimeSerializer.INSTANCE, expiration);
                        seenFields |= 64;
                        break;
                    case 7:
                        firstPlay = composite.decodeNullableSerializableElement(serialDescriptor, 7, DateTimeSerializer.INSTANCE, firstPlay);
                        seenFields |= 128;
                        break;
                    case 8:
                        purchaseDate = composite.decodeSerializableElement(serialDescriptor, 8, DateTimeSerializer.INSTANCE, purchaseDate);
                        seenFields |= 256;
                        break;
                    case 9:
                        imageUrl = composite.decodeSerializableElement(serialDescriptor, 9, ImageUrlTypeSerializer.INSTANCE, imageUrl);
                        seenFields |= 512;
                        break;
                    case 10:
                        releaseDate = composite.decodeNullableSerializableElement(serialDescriptor, 10, DateTimeSerializer.INSTANCE, releaseDate);
                        seenFields |= 1024;
                        break;
                    case 11:
                        downpourUrl = composite.decodeSerializableElement(serialDescriptor, 11, UrlTypeSerializer.INSTANCE, downpourUrl);
                        seenFields |= 2048;
                        break;
                    case 12:
                        series = composite.decodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, series);
                        seenFields |= 4096;
                        break;
                    case 13:
                        author = composite.decodeStringElement(serialDescriptor, 13);
                        // Example: case 13 sets 1 << 13 = 8192; input with just title and author
                        // leaves the mask at 1 | 8192 = 8193, and every other local keeps its
                        // placeholder.
                        seenFields |= 8192;
                        break;
                    case 14:
                        isDrm = composite.decodeBooleanElement(serialDescriptor, 14);
                        seenFields |= 16_384;
                        break;
                    case 15:
                        runtime = composite.decodeSerializableElement(serialDescriptor, 15, RuntimeSerializer.INSTANCE, runtime);
                        seenFields |= 32_768;
                        break;
                    case 16:
                        isRental = composite.decodeBooleanElement(serialDescriptor, 16);
                        seenFields |= 65_536;
                        break;
                    case 17:
                        isDownloadable = composite.decodeBooleanElement(serialDescriptor, 17);
                        seenFields |= 131_072;
                        break;
                    case 18:
                        isEbook = composite.decodeBooleanElement(serialDescriptor, 18);
                        seenFields |= 262_144;
                        break;
                    // Any index outside 0 to 18 is an element this descriptor does not list, and
                    // decoding aborts with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }

        // Closes the structure after the last element is read and before the object is built.
        composite.endStructure(serialDescriptor);
        // Arguments after the mask follow element indices 0 to 18; the two final arguments are
        // always null here.
        return new LibraryBookResponse(seenFields,
                title, sku, bookId, rentalLength,
                rentalDaysExtended, rentalGracePeriod, expiration, firstPlay,
                purchaseDate, imageUrl, releaseDate, downpourUrl,
                series, author, isDrm,
                runtime, isRental, isDownloadable, isEbook,
                null, null);

    }

    public void serialize(Encoder encoder, LibraryBookResponse value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // All element writes happen in the model's static write method; this method only opens the
        // structure before it and closes it after, so the encoder can finish the output.
        LibraryBookResponse.write$Self$legacy_shared_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    static {
        LibraryBookResponseSerializer serializer = new LibraryBookResponseSerializer();
        INSTANCE = serializer;
        // The count 19 must equal the number of addElement calls, since indices 0 to 18 drive the
        // decode switch and the mask. INSTANCE is set before the descriptor, which holds a
        // reference to this serializer.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.LibraryBookResponse", serializer, 19);
        serialDescriptor.addElement("title", false);
        serialDescriptor.addElement("sku", false);
        serialDescriptor.addElement("book_id", false);
        serialDescriptor.addElement("rental_length", false);
        // True marks rental_days_extended as optional, so an input may omit it. The other two
        // rental integers are marked required even though they accept null.
        serialDescriptor.addElement("rental_days_extended", true);
        serialDescriptor.addElement("rental_grace_period", false);
        serialDescriptor.addElement("expiration", false);
        serialDescriptor.addElement("first_play", false);
        serialDescriptor.addElement("purchase_date", false);
        serialDescriptor.addElement("image_url", false);
        serialDescriptor.addElement("release_date", false);
        serialDescriptor.addElement("downpour_url", false);
        serialDescriptor.addElement("series", false);
        serialDescriptor.addElement("author", false);
        // is_drm and the three flags below are optional, so an input may leave them out; the
        // decode loop then keeps false for them and leaves their bits clear.
        serialDescriptor.addElement("is_drm", true);
        serialDescriptor.addElement("runtime", false);
        serialDescriptor.addElement("is_rental", true);
        serialDescriptor.addElement("is_downloadable", true);
        serialDescriptor.addElement("is_ebook", true);
        descriptor = serialDescriptor;
    }
}
