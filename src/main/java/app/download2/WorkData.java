/*
 * Value pairing a file id with its input data and an optional Progress, with field-by-field
 * equality. id and inputData go through mm.h_2.w; progress may be null.
 */
package app.download2;

import app.download.DownloadableFileId;
import app.progress.Progress;

public final class WorkData {
    public final DownloadableFileId id;
    public final SerializableData inputData;
    public final Progress progress;

    public WorkData(DownloadableFileId id, SerializableData inputData, Progress progress) {
        mm.h_2.w(id, "id");
        mm.h_2.w(inputData, "inputData");
        this.id = id;
        this.inputData = inputData;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkData)) {
            return false;
        }
        WorkData workData = (WorkData) obj;
        if (!mm.h_2.d(this.id, workData.id)) {
            return false;
        }
        if (!mm.h_2.d(this.inputData, workData.inputData)) {
            return false;
        }
        if (!mm.h_2.d(this.progress, workData.progress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null progress adds 0; otherwise its value field is added directly, not its hashCode.
        // Example: id hash 1, inputData hash 2 and progress value 3 give ((1*31)+2)*31+3 = 1026.
        return (this.progress == null ? 0 : this.progress.value) + ((this.inputData.hashCode() + (this.id.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "WorkData(id=" + this.id + ", inputData=" + this.inputData + ", progress=" + this.progress + ")";
    }
}
