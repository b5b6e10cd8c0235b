/*
 * Collects model loaders, decoders, transcoders, encoders and header parsers into five mutable
 * lists seeded from a ComponentSet, so callers can add more. The two append methods each add a
 * pair of a component and its data class to the end of a list. Appended decoders and encoders
 * therefore come after every entry taken from the set, in the order they were appended.
 */
package app.image3;

import app.base.ValuePair;
import app.collections.RenderDispatcher;
import app.encoder.Encoder;
import app.holder2.IntValue;

import java.util.ArrayList;

public final class RegistryBuilder {
    public final ArrayList decoders;
    public final ArrayList encoders;
    public final ArrayList headerParsers;
    public final ArrayList modelLoaders;
    public final ArrayList transcoders;

    public RegistryBuilder(ComponentSet components) {
        this.modelLoaders = RenderDispatcher.toMutableList(components.modelLoaders);
        this.decoders = RenderDispatcher.toMutableList(components.decoders);
        this.transcoders = RenderDispatcher.toMutableList(components.transcoders);
        this.encoders = RenderDispatcher.toMutableList(components.encoders);
        this.headerParsers = RenderDispatcher.toMutableList(components.headerParsers);
    }

    public final void appendDecoder(IntValue decoder, Class dataClass) {
        this.decoders.add(new ValuePair(decoder, dataClass));
    }

    public final void appendEncoder(Encoder encoder, Class dataClass) {
        this.encoders.add(new ValuePair(encoder, dataClass));
    }
}
