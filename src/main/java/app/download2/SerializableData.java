/*
 * Serializable value describing one download: the file id, the request to send and the output
 * path, compared and hashed field by field. Code uses the three-argument constructor, which passes
 * each field to a check. SerializableDataSerializer uses the four-argument one after decoding,
 * along with a bitmask of the fields it saw.
 */
package app.download2;

import app.download.DownloadableFileId;
import app.download.FilePath;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.network.SimpleRequestData;

@Serializable
public final class SerializableData {
    public static final SerializableDataCompanion Companion = new SerializableDataCompanion();
    public final DownloadableFileId id;
    public final FilePath outputPath;
    public final SimpleRequestData request;

    public SerializableData(int seen, DownloadableFileId downloadableFileId, SimpleRequestData simpleRequestData, FilePath filePath) {
        // Bits 1, 2 and 4 stand for id, request and outputPath, and all three are required. For
        // example, seen = 5 means request is missing, so this throws a missing-field exception.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, SerializableDataSerializer.INSTANCE.getDescriptor());
        }
        this.id = downloadableFileId;
        this.request = simpleRequestData;
        this.outputPath = filePath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SerializableData)) {
            return false;
        }
        SerializableData serializableData = (SerializableData) obj;
        if (!mm.h_2.d(this.id, serializableData.id)) {
            return false;
        }
        if (!mm.h_2.d(this.request, serializableData.request)) {
            return false;
        }
        if (!mm.h_2.d(this.outputPath, serializableData.outputPath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals ((id * 31) + request) * 31 + outputPath, using each field's hashCode.
        return this.outputPath.hashCode() + ((this.request.hashCode() + (this.id.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SerializableData(id=" + this.id + ", request=" + this.request + ", outputPath=" + this.outputPath + ")";
    }

    public SerializableData(DownloadableFileId downloadableFileId, SimpleRequestData simpleRequestData, FilePath filePath) {
        mm.h_2.w(downloadableFileId, "id");
        mm.h_2.w(simpleRequestData, "request");
        mm.h_2.w(filePath, "outputPath");
        this.id = downloadableFileId;
        this.request = simpleRequestData;
        this.outputPath = filePath;
    }
}
