/*
 * Gives kotlinx serialization the shared RateAppSerializer instance for RateApp.
 */
package app.configuration;

import kotlinx.serialization.KSerializer;

public final class RateAppCompanion {
    public final KSerializer serializer() {
        return RateAppSerializer.INSTANCE;
    }
}
