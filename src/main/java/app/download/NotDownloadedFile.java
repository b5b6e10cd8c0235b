/*
 * Starting state of a file, holding an id, size and hash that are checked at construction.
 * startDownloading moves it to the downloading state with a progress value. copyWithId re-keys it
 * and keeps its size and hash. toNotDownloaded returns a new equal copy rather than this instance.
 * Equality covers all three fields.
 */
package app.download;

import app.progress.Progress;

import runtime.KotlinArrays;

/**
 * Represents a file that is not downloaded yet.
 */
public final class NotDownloadedFile implements DownloadableFile {
    public final DownloadableFileId id;

    public final FileSize size;

    public final FileHash hash;

    public NotDownloadedFile(
        final DownloadableFileId id,
        final FileSize size,
        final FileHash hash
    ) {
        KotlinArrays.requireParameter(id, "id");
        KotlinArrays.requireParameter(size, "size");
        KotlinArrays.requireParameter(hash, "hash");
        this.id = id;
        this.size = size;
        this.hash = hash;
    }

    /**
     * Returns a copy of [file] with the given [id].
     */
    public static NotDownloadedFile copyWithId(NotDownloadedFile file, DownloadableFileId id) {
        // Size and hash are read from file first, so a null file fails here, before the id is
        // checked.
        FileSize size = file.size;
        FileHash hash = file.hash;
        KotlinArrays.requireParameter(id, "id");
        KotlinArrays.requireParameter(size, "size");
        KotlinArrays.requireParameter(hash, "hash");
        return new NotDownloadedFile(id, size, hash);
    }

    @Override
    public final FileHash getHash() {
        return this.hash;
    }

    @Override
    public boolean isDownloaded() {
        // NotDownloadedFile and DownloadedFile are separate final classes, so this test is false
        // for every NotDownloadedFile.
        return (Object) this instanceof DownloadedFile;
    }

    @Override
    public DownloadableFileId getId() {
        return this.id;
    }

    @Override
    public final FileSize getSize() {
        return this.size;
    }

    @Override
    public final NotDownloadedFile toNotDownloaded() {
        // Returns a new object equal to this one, not this instance.
        return new NotDownloadedFile(this.id, this.size, this.hash);
    }

    public final DownloadingFile startDownloading(Progress progress) {
        // Progress is passed on unchecked; DownloadingFile accepts null.
        return new DownloadingFile(this.id, this.size, this.hash, progress);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotDownloadedFile)) {
            return false;
        }
        final NotDownloadedFile file = (NotDownloadedFile) other;
        return KotlinArrays.areEqual(this.id, file.id)
                && KotlinArrays.areEqual(this.size, file.size)
                && KotlinArrays.areEqual(this.hash, file.hash);
    }

    @Override
    public final int hashCode() {
        int i = this.id.hashCode() * 31;
        int i1 = (this.size.hashCode() + i) * 31;
        // Unlike the other two states, the hash contributes hash.value.hashCode() directly instead
        // of going through HashUtils.combine.
        return this.hash.value.hashCode() + i1;
    }

    @Override
    public final String toString() {
        // The text prefix is NotDownloaded, not the class name.
        return "NotDownloaded(id=" + this.id + ", size=" + this.size + ", hash=" + this.hash + ")";
    }
}
