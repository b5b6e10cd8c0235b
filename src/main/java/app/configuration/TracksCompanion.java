/*
 * Returns the shared TracksSerializer instance used for Tracks values.
 */
package app.configuration;

import kotlinx.serialization.KSerializer;

public final class TracksCompanion {
    public final KSerializer serializer() {
        return TracksSerializer.INSTANCE;
    }
}
