/*
 * Hands out the single SentrySerializer instance for Sentry.
 */
package app.configuration;

import kotlinx.serialization.KSerializer;

public final class SentryCompanion {
    public final KSerializer serializer() {
        return SentrySerializer.INSTANCE;
    }
}
