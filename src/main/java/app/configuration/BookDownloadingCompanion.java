/*
 * Returns the shared BookDownloadingSerializer instance for BookDownloading values.
 */
package app.configuration;

import kotlinx.serialization.KSerializer;

public final class BookDownloadingCompanion {
    public final KSerializer serializer() {
        return BookDownloadingSerializer.INSTANCE;
    }
}
