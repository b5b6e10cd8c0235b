/*
 * Static access point returning the shared serializer for file ids.
 */
package app.download;

public final class DownloadableFileIdCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return DownloadableFileIdSerializer.INSTANCE;
    }
}
