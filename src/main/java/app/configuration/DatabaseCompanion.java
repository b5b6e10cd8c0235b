/*
 * Returns the shared DatabaseSerializer instance used to encode and decode Database.
 */
package app.configuration;

import kotlinx.serialization.KSerializer;

public final class DatabaseCompanion {
    public final KSerializer serializer() {
        return DatabaseSerializer.INSTANCE;
    }
}
