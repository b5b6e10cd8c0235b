/*
 * Wraps a TrackViewProjection as a SelectableItem, handing its constructor the projection, false
 * and a callback that ignores its argument and returns Unit. Equality needs the exact same runtime
 * class and an equal projection, and the hash is the projection's hash.
 */
package app.track;

import kotlin.Unit;

import app.selection.SelectableItem;

import runtime.KotlinArrays;

public final class TrackViewProjectionKey extends SelectableItem {
    public final TrackViewProjection projection;
    public TrackViewProjectionKey(TrackViewProjection projection) {
        super(projection, false, selected -> Unit.INSTANCE);
        this.projection = projection;
    }
    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (other != null && TrackViewProjectionKey.class == other.getClass()) {
            return KotlinArrays.areEqual(this.projection, ((TrackViewProjectionKey) other).projection);
        }
        return false;
    }
    @Override public final int hashCode() {
        return this.projection.hashCode();
    }
}
