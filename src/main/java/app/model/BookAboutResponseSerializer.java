/*
 * Converts BookAboutResponse objects to and from any kotlinx.serialization format through one
 * shared instance. A static descriptor lists the 19 element names in index order, and
 * childSerializers returns one serializer per index in that same order, so the two must be changed
 * together. Decoding reads elements either in fixed order or by index in a loop. It records each
 * element read in a bit mask and passes the mask with the values to the BookAboutResponse
 * constructor. Encoding opens a structure and hands the field writes to BookAboutResponse itself.
 */
package app.model;

import builtins.NullableSerializers;
import datetime.Date2;
import images.ImageUrl;
import java.util.List;
import serializer.DateTimeSerializer;
import serializer.ImageUrlTypeSerializer;

public final class BookAboutResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    /**
     * Sole instance, since the constructor is private. Java runs static initializers in textual
     * order, so this is assigned before the static block below passes INSTANCE into the
     * descriptor.
     */
    public static final BookAboutResponseSerializer INSTANCE = new BookAboutResponseSerializer();

    /**
     * The same object is used by getDescriptor, deserialize and serialize, which keeps element
     * indices consistent across every decode and encode call.
     */
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // Capacity 19 matches the addElement calls below. Each call's position becomes the element
        // index used by the decoder switch, the mask bits and childSerializers. The second
        // argument marks an element optional: only series_info_new, author_info, narrator_info and
        // products are declared so.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.BookAboutResponse", INSTANCE, 19);
        serialDescriptor.addElement("title", false);
        serialDescriptor.addElement("subtitle", false);
        serialDescriptor.addElement("abridgement", false);
        serialDescriptor.addElement("series_info_new", true);
        serialDescriptor.addElement("release_date", false);
        serialDescriptor.addElement("number_in_series", false);
        serialDescriptor.addElement("runtime", false);
        serialDescriptor.addElement("imprint", false);
        serialDescriptor.addElement("provider", false);
        serialDescriptor.addElement("author", false);
        serialDescriptor.addElement("author_info", true);
        serialDescriptor.addElement("narrator", false);
        serialDescriptor.addElement("narrator_info", true);
        serialDescriptor.addElement("image_url", false);
        serialDescriptor.addElement("description", false);
        serialDescriptor.addElement("category", false);
        serialDescriptor.addElement("sample_url", false);
        serialDescriptor.addElement("quotes", false);
        serialDescriptor.addElement("products", true);
        descriptor = serialDescriptor;
    }

    private BookAboutResponseSerializer() {
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Entries 10, 12, 17 and 18 come from BookAboutResponse.$childSerializers, the same array
        // deserialize uses for those indices.
        kotlinx.serialization.KSerializer[] serializers = BookAboutResponse.$childSerializers;
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        // Nullability here must agree with deserialize. For example, index 9 author is a bare
        // string read with decodeStringElement, while index 11 narrator is wrapped by getNullable
        // and read with decodeNullableSerializableElement.
        return new kotlinx.serialization.KSerializer[]{stringSerializer, NullableSerializers.getNullable(stringSerializer), stringSerializer, NullableSerializers.getNullable(SeriesInfoSerializer.INSTANCE), NullableSerializers.getNullable(DateTimeSerializer.INSTANCE), NullableSerializers.getNullable(kotlinx.serialization.internal.IntSerializer.INSTANCE), NullableSerializers.getNullable(kotlinx.serialization.internal.FloatSerializer.INSTANCE), NullableSerializers.getNullable(stringSerializer), NullableSerializers.getNullable(stringSerializer), stringSerializer, serializers[10], NullableSerializers.getNullable(stringSerializer), serializers[12], ImageUrlTypeSerializer.INSTANCE, stringSerializer, NullableSerializers.getNullable(stringSerializer), NullableSerializers.getNullable(stringSerializer), serializers[17], serializers[18]};
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Untyped entry point; the cast throws ClassCastException if value is not a BookAboutResponse.
     */
    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        serialize(encoder, (BookAboutResponse) value);
    }

    /**
     * The type has no type parameters, so this defers to the interface default.
     */
    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /**
     * Reads one BookAboutResponse between beginStructure and endStructure. The mask records which
     * indices were actually read, which the fields alone cannot show: a nullable element decoded
     * as null and an element never read both leave null.
     */
    @Override
    public final BookAboutResponse deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Only the four list elements, indices 10, 12, 17 and 18, decode through this array.
        kotlinx.serialization.KSerializer[] serializers = BookAboutResponse.$childSerializers;
        String title = null;
        String subtitle;
        String abridgement;
        SeriesInfo seriesInfo;
        Date2 releaseDate;
        Integer numberInSeries;
        Float runtime;
        String imprint;
        String provider;
        String author;
        List authorInfo;
        String narrator;
        List narratorInfo;
        ImageUrl imageUrl;
        String description;
        String category;
        String sampleUrl;
        List quotes;
        List products;
        // one bit per element that was read
        int seenMask;
        // In sequential mode the decoder delivers every element in index order. Each one is
        // therefore read exactly once, with no index loop and null as the previous value.
        if (compositeDecoder.decodeSequentially()) {
            title = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            // This one local is reused for every nullable string element in this branch.
            kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
            subtitle = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
            abridgement = compositeDecoder.decodeStringElement(serialDescriptor, 2);
            seriesInfo = (SeriesInfo) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, SeriesInfoSerializer.INSTANCE, null);
            releaseDate = (Date2) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, DateTimeSerializer.INSTANCE, null);
            numberInSeries = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, kotlinx.serialization.internal.IntSerializer.INSTANCE, null);
            runtime = (Float) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, kotlinx.serialization.internal.FloatSerializer.INSTANCE, null);
            imprint = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, null);
            provider = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, stringSerializer, null);
            author = compositeDecoder.decodeStringElement(serialDescriptor, 9);
            // List elements are read with decodeSerializableElement and no nullable wrapper,
            // matching the unwrapped entries in childSerializers.
            authorInfo = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 10, serializers[10], null);
            narrator = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, stringSerializer, null);
            narratorInfo = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 12, serializers[12], null);
            imageUrl = (ImageUrl) compositeDecoder.decodeSerializableElement(serialDescriptor, 13, ImageUrlTypeSerializer.INSTANCE, null);
            description = compositeDecoder.decodeStringElement(serialDescriptor, 14);
            category = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 15, stringSerializer, null);
            sampleUrl = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 16, stringSerializer, null);
            quotes = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 17, serializers[17], null);
            products = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 18, serializers[18], null);
            // all 19 elements present
            seenMask = 524287;
        } else {
            // Every field starts at null so that elements the input omits stay null; the mask, not
            // these values, tells what was read.
            subtitle = null;
            seriesInfo = null;
            narratorInfo = null;
            authorInfo = null;
            provider = null;
            imprint = null;
            numberInSeries = null;
            releaseDate = null;
            narrator = null;
            runtime = null;
            abridgement = null;
            author = null;
            imageUrl = null;
            description = null;
            category = null;
            sampleUrl = null;
            quotes = null;
            products = null;
            seenMask = 0;
            boolean decoding = true;
            while (decoding) {
                // Indices come back in whatever order the input supplies them; -1 signals that the
                // structure has no more elements.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        title = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        // Bit n stands for element n: index 0 sets 1, index 10 sets 1024 and index
                        // 18 sets 262144. All 19 bits together give 2^19 - 1 = 524287.
                        seenMask |= 1;
                        break;
                    case 1:
                        // The current value is passed as the previous value, so if the input
                        // repeats a key the decoder receives what was read first. Elements read
                        // with decodeStringElement are simply overwritten.
                        subtitle = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, kotlinx.serialization.internal.StringSerializer.INSTANCE, subtitle);
                        seenMask |= 2;
                        break;
                    case 2:
                        abridgement = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        seriesInfo = (SeriesInfo) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, SeriesInfoSerializer.INSTANCE, seriesInfo);
                        seenMask |= 8;
                        break;
                    case 4:
                        releaseDate = (Date2) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, DateTimeSerializer.INSTANCE, releaseDate);
                        seenMask |= 16;
                        break;
                    case 5:
                        numberInSeries = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, kotlinx.serialization.internal.IntSerializer.INSTANCE, numberInSeries);
                        seenMask |= 32;
                        break;
                    case 6:
                        runtime = (Float) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, kotlinx.serialization.internal.FloatSerializer.INSTANCE, runtime);
                        seenMask |= 64;
                        break;
                    case 7:
                        imprint = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, kotlinx.serialization.internal.StringSerializer.INSTANCE, imprint);
                        seenMask |= 128;
                        break;
                    case 8:
                        provider = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, kotlinx.serialization.internal.StringSerializer.INSTANCE, provider);
                        seenMask |= 256;
                        break;
                    case 9:
                        author = compositeDecoder.decodeStringElement(serialDescriptor, 9);
                        seenMask |= 512;
                        break;
                    case 10:
                        authorInfo = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 10, serializers[10], authorInfo);
                        seenMask |= 1024;
                        break;
                    case 11:
                        narrator = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, kotlinx.serialization.internal.StringSerializer.INSTANCE, narrator);
                        seenMask |= 2048;
                        break;
                    case 12:
                        narratorInfo = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 12, serializers[12], narratorInfo);
                        seenMask |= 4096;
                        break;
                    case 13:
                        imageUrl = (ImageUrl) compositeDecoder.decodeSerializableElement(serialDescriptor, 13, ImageUrlTypeSerializer.INSTANCE, imageUrl);
                        seenMask |= 8192;
                        break;
                    case 14:
                        description = compositeDecoder.decodeStringElement(serialDescriptor, 14);
                        seenMask |= 16384;
                        break;
                    case 15:
                        category = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 15, kotlinx.serialization.internal.StringSerializer.INSTANCE, category);
                        seenMask |= 32768;
                        break;
                    case 16:
                        sampleUrl = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 16, kotlinx.serialization.internal.StringSerializer.INSTANCE, sampleUrl);
                        seenMask |= 65536;
                        break;
                    case 17:
                        quotes = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 17, serializers[17], quotes);
                        seenMask |= 131072;
                        break;
                    case 18:
                        products = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 18, serializers[18], products);
                        seenMask |= 262144;
                        break;
                    // Any index outside 0..18 stops decoding with UnknownFieldException instead of
                    // being skipped.
                    default:
                        throw new kotlinx.serialization.UnknownFieldException(index);
                }
            }
        }
        // Closes the structure opened above; it must run after the last element is read and before
        // the object is built.
        compositeDecoder.endStructure(serialDescriptor);
        // The mask travels with the values. For example, input carrying only title, abridgement,
        // author, image_url and description gives 1+4+512+8192+16384 = 25093.
        return new BookAboutResponse(seenMask, title, subtitle, abridgement, seriesInfo, releaseDate, numberInSeries, runtime, imprint, provider, author, authorInfo, narrator, narratorInfo, imageUrl, description, category, sampleUrl, quotes, products, null, null);
    }

    /**
     * Writing each field is left to BookAboutResponse.write$Self$legacy_shared_release, which
     * receives the open CompositeEncoder and this descriptor. This method only brackets that call
     * with beginStructure and endStructure.
     */
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, BookAboutResponse bookAboutResponse) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        BookAboutResponse.write$Self$legacy_shared_release(bookAboutResponse, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
