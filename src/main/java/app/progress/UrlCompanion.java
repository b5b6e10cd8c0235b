/*
 * Companion accessor that hands out the shared UrlSerializer singleton.
 */
package app.progress;

import kotlinx.serialization.KSerializer;

public final class UrlCompanion {
    public final KSerializer serializer() {
        return UrlSerializer.INSTANCE;
    }
}
