/*
 * Converts a paged search response to and from SearchResponse, whose hits element is a list of a
 * type chosen by the caller. Each instance holds the element serializer typeSerial0 and its own
 * descriptor with five elements: three ints, a query string and the hits list. The public
 * constructor builds the descriptor first, then stores typeSerial0. childSerializers, deserialize
 * and serialize then use typeSerial0 to handle hits.
 */
package app.model;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SearchResponseSerializer implements GeneratedSerializer<SearchResponse<Object>> {
    /**
     * The descriptor is per instance, not static, because each instance is built with its own
     * typeSerial0.
     */
    private final SerialDescriptor descriptor;
    /**
     * Stays null between the private constructor and the assignment in the public one.
     */
    private KSerializer<Object> typeSerial0;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private final KSerializer<Object> getTypeSerial0() {
        return typeSerial0;
    }

    private SearchResponseSerializer() {
        // The descriptor receives this serializer itself while typeSerial0 is still unset.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.SearchResponse", this, 5);
        pluginDescriptor.addElement("nb_hits", false);
        pluginDescriptor.addElement("page", false);
        pluginDescriptor.addElement("nb_pages", false);
        pluginDescriptor.addElement("query", false);
        pluginDescriptor.addElement("hits", false);
        this.descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[5];
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        serializers[0] = intSerializer;
        serializers[1] = intSerializer;
        serializers[2] = intSerializer;
        serializers[3] = StringSerializer.INSTANCE;
        // hits is wrapped in a new ArrayListSerializer over typeSerial0 on each call.
        serializers[4] = new ArrayListSerializer<>(getTypeSerial0());
        return serializers;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // typeSerial0 is reported as the only type-parameter serializer.
        return new KSerializer[]{getTypeSerial0()};
    }

    public SearchResponseSerializer(KSerializer<Object> typeSerial0) {
        // Runs the private constructor first so the descriptor exists before typeSerial0 is
        // stored.
        this();
        this.typeSerial0 = typeSerial0;
    }

    @Override
    public final SearchResponse<Object> deserialize(Decoder decoder) {
        SerialDescriptor desc = this.descriptor;
        int nbHits;
        int page;
        int nbPages;
        String query;
        List<Object> hits;
        // bit n is set once element n has been read
        int seen;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // Sequential path: all five elements are read in order, giving seen 31 (2^5 − 1).
        if (composite.decodeSequentially()) {
            nbHits = composite.decodeIntElement(desc, 0);
            page = composite.decodeIntElement(desc, 1);
            nbPages = composite.decodeIntElement(desc, 2);
            query = composite.decodeStringElement(desc, 3);
            hits = composite.decodeSerializableElement(desc, 4, new ArrayListSerializer<>(typeSerial0), null);
            seen = 31;
        } else {
            boolean reading = true;
            query = null;
            hits = null;
            nbHits = 0;
            page = 0;
            nbPages = 0;
            // Elements never seen keep these defaults: 0 for the three ints, null for query and
            // hits.
            seen = 0;
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    nbHits = composite.decodeIntElement(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    page = composite.decodeIntElement(desc, 1);
                    seen |= 2;
                } else if (index == 2) {
                    nbPages = composite.decodeIntElement(desc, 2);
                    seen |= 4;
                } else if (index == 3) {
                    query = composite.decodeStringElement(desc, 3);
                    seen |= 8;
                } else if (index == 4) {
                    // The hits list read so far is passed as the previous value, so a repeated
                    // hits key reaches the list serializer with it.
                    hits = composite.decodeSerializableElement(desc, 4, new ArrayListSerializer<>(typeSerial0), hits);
                    seen |= 16;
                } else {
                    // Indexes outside 0 to 4 abort decoding.
                    throw new UnknownFieldException(index);
                }
            }
        }
        composite.endStructure(desc);
        // Example: input with nb_hits, page and hits but no nb_pages or query gives seen 1 | 2 |
        // 16 = 19.
        return new SearchResponse<>(seen, nbHits, page, nbPages, query, hits, null);
    }

    @Override
    public final void serialize(Encoder encoder, SearchResponse<Object> value) {
        SerialDescriptor desc = this.descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Unlike the other serializers in this package, this one passes typeSerial0 to
        // write$Self$legacy_shared_release as an extra argument.
        SearchResponse.write$Self$legacy_shared_release(value, composite, desc, getTypeSerial0());
        composite.endStructure(desc);
    }
}
