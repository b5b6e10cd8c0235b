/*
 * Reads and writes UserPlayTimeStats, which has three required elements: two lists, whose
 * serializers come from UserPlayTimeStats's own table at indices 0 and 2, and a double between
 * them. deserialize gathers values by element index and passes them to the constructor with a
 * bitmask of seen indices. serialize brackets UserPlayTimeStats's own write method with begin and
 * end structure calls. childSerializers mirrors the same three serializers in index order.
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UserPlayTimeStatsSerializer implements GeneratedSerializer<UserPlayTimeStats> {
    /**
     * Declared before the static block, so it is set when the descriptor is built.
     */
    public static final UserPlayTimeStatsSerializer INSTANCE = new UserPlayTimeStatsSerializer();

    private static final SerialDescriptor descriptor;

    private UserPlayTimeStatsSerializer() {
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.networking.data.UserPlayTimeStats", INSTANCE, 3);
        // Indices follow this order: totals is 0, total_play_time_this_week is 1 and
        // recently_played_books is 2.
        serialDescriptor.addElement("totals", false);
        serialDescriptor.addElement("total_play_time_this_week", false);
        serialDescriptor.addElement("recently_played_books", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final UserPlayTimeStats deserialize(Decoder decoder) {
        KSerializer[] childSerializers = UserPlayTimeStats.$childSerializers;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        List totals = null;
        List recentlyPlayedBooks;
        double totalPlayTimeThisWeek;
        int seen;
        // Each bit of seen marks an element that was read.
        if (beginStructure.decodeSequentially()) {
            totals = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], null);
            totalPlayTimeThisWeek = beginStructure.decodeDoubleElement(serialDescriptor, 1);
            recentlyPlayedBooks = (List) beginStructure.decodeSerializableElement(serialDescriptor, 2, childSerializers[2], null);
            // All three elements are read in order, giving 1|2|4 = 7.
            seen = 7;
        } else {
            // A double cannot be null, so an absent element leaves 0.0. Only bit 2 of seen tells
            // an absent value from a real zero. totals already starts null from its declaration.
            totalPlayTimeThisWeek = 0.0d;
            recentlyPlayedBooks = null;
            seen = 0;
            boolean reading = true;
            while (reading) {
                // -1 ends the loop, and indices above 2 throw UnknownFieldException. The list
                // cases pass the list read so far as the previous value, which matters when a key
                // repeats.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    totals = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], totals);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    totalPlayTimeThisWeek = beginStructure.decodeDoubleElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    recentlyPlayedBooks = (List) beginStructure.decodeSerializableElement(serialDescriptor, 2, childSerializers[2], recentlyPlayedBooks);
                    seen |= 4;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        // Closes the structure and must follow the last element read.
        beginStructure.endStructure(serialDescriptor);
        // Example: input holding only total_play_time_this_week = 3.5 gives seen = 2, both lists
        // null and the double 3.5.
        return new UserPlayTimeStats(seen, totals, totalPlayTimeThisWeek, recentlyPlayedBooks, null);
    }

    @Override
    public final void serialize(Encoder encoder, UserPlayTimeStats userPlayTimeStats) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // UserPlayTimeStats writes its own fields; the begin and end calls around it must stay
        // paired.
        UserPlayTimeStats.write$Self$legacy_shared_release(userPlayTimeStats, composite, serialDescriptor);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = UserPlayTimeStats.$childSerializers;
        // DoubleSerializer fills index 1, between the two list serializers taken from the class
        // table, matching the decodeDoubleElement call in deserialize.
        return new KSerializer[]{childSerializers[0], DoubleSerializer.INSTANCE, childSerializers[2]};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Falls back to the GeneratedSerializer default implementation.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
