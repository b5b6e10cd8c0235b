/*
 * Gives kotlinx serialization the shared RestSerializer instance for Rest.
 */
package app.configuration;

import kotlinx.serialization.KSerializer;

public final class RestCompanion {
    public final KSerializer serializer() {
        return RestSerializer.INSTANCE;
    }
}
