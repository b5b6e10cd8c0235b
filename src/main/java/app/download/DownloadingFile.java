/*
 * Intermediate state of a file while it downloads. It holds the checked id, size and hash plus an
 * unchecked progress that may be null. It is produced by NotDownloadedFile.startDownloading and
 * can return to the not-downloaded state through toNotDownloaded, which drops the progress.
 * Equality covers all four fields, and the hash code folds in the progress's value field directly.
 */
package app.download;

import app.progress.Progress;

import hashing.HashUtils;

import runtime.KotlinArrays;

/**
 * File that is downloading.
 *
 * @property progress The current progress.
 */
public final class DownloadingFile implements DownloadableFile {
    public final DownloadableFileId id;

    public final FileSize size;

    public final FileHash hash;

    public final Progress progress;

    public DownloadingFile(
        final DownloadableFileId id,
        final FileSize size,
        final FileHash hash,
        final Progress progress
    ) {
        KotlinArrays.requireParameter(id, "id");
        KotlinArrays.requireParameter(size, "size");
        KotlinArrays.requireParameter(hash, "hash");
        this.id = id;
        this.size = size;
        this.hash = hash;
        // Stored without a check; equals, hashCode and toString accept a null progress.
        this.progress = progress;
    }

    @Override
    public final FileHash getHash() {
        return this.hash;
    }

    @Override
    public boolean isDownloaded() {
        // DownloadingFile and DownloadedFile are separate final classes, so this test is false for
        // every DownloadingFile.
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
        // Progress is dropped; id, size and hash carry over unchanged.
        return new NotDownloadedFile(this.id, this.size, this.hash);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadingFile)) {
            return false;
        }
        final DownloadingFile file = (DownloadingFile) other;
        return KotlinArrays.areEqual(this.id, file.id)
                && KotlinArrays.areEqual(this.size, file.size)
                && KotlinArrays.areEqual(this.hash, file.hash)
                && KotlinArrays.areEqual(this.progress, file.progress);
    }

    @Override
    public final int hashCode() {
        int i = this.id.hashCode() * 31;
        int i1 = (this.size.hashCode() + i) * 31;
        // Same id-size-hash chain as DownloadedFile; the progress adds its int value, or 0 when
        // null.
        return HashUtils.combine(this.hash.value, i1, 31) + (this.progress == null ? 0 : this.progress.value);
    }

    @Override
    public final String toString() {
        // The text prefix is DownloadingInProgress, not the class name.
        return "DownloadingInProgress(id=" + this.id + ", size=" + this.size + ", hash=" + this.hash + ", progress=" + this.progress + ")";
    }
}
