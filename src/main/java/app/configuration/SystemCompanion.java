/*
 * Returns the shared SystemSerializer instance used for System values.
 */
package app.configuration;

import kotlinx.serialization.KSerializer;

public final class SystemCompanion {
    public final KSerializer serializer() {
        return SystemSerializer.INSTANCE;
    }
}
