/*
 * Downloaded state of a file. It holds the id, size and hash, which are checked at construction,
 * plus a path that is stored unchecked and may be null. isDownloaded is fixed to true, and
 * toNotDownloaded drops the path to return to the not-downloaded state. Equality covers all four
 * fields, and the hash code mixes them in order with multiplier 31.
 */
package app.download;


import hashing.HashUtils;

import runtime.KotlinArrays;

/**
 * Represents a file that has been downloaded.
 *
 * @property path Path of the downloaded file.
 */
public final class DownloadedFile implements DownloadableFile {
    public final DownloadableFileId id;

    public final FileSize size;

    public final FileHash hash;

    /**
     * May be null; hashCode maps a null path to 0.
     */
    public final FilePath path;

    /**
     * Represents a file that has been downloaded.
     *
     * @property path Path of the downloaded file.
     */
    public DownloadedFile(final DownloadableFileId id,
                          final FileSize size,
                          final FileHash hash,
                          final FilePath path
    ) {
        KotlinArrays.requireParameter(id, "id");
        KotlinArrays.requireParameter(size, "size");
        KotlinArrays.requireParameter(hash, "hash");
        this.id = id;
        this.size = size;
        this.hash = hash;
        // The path skips the checks applied to the other three fields.
        this.path = path;
    }

    @Override
    public final FileHash getHash() {
        return this.hash;
    }

    @Override
    public boolean isDownloaded() {
        // Constant true; the other states shown here compute this with an instanceof test.
        return true;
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
        // The path is discarded; only id, size and hash carry over.
        return new NotDownloadedFile(this.id, this.size, this.hash);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadedFile)) {
            return false;
        }
        final DownloadedFile file = (DownloadedFile) other;
        return KotlinArrays.areEqual(this.id, file.id)
                && KotlinArrays.areEqual(this.size, file.size)
                && KotlinArrays.areEqual(this.hash, file.hash)
                && KotlinArrays.areEqual(this.path, file.path);
    }

    @Override
    public final int hashCode() {
        // Hash chain: id times 31, plus size, times 31; HashUtils.combine then folds in the hash
        // value, and the path's hash (0 when null) is added last.
        int i = this.id.hashCode() * 31;
        int i1 = (this.size.hashCode() + i) * 31;
        int l = HashUtils.combine(this.hash.value, i1, 31);
        return (this.path == null ? 0 : this.path.hashCode()) + l;
    }

    @Override
    public final String toString() {
        // The text prefix is Downloaded, not the class name.
        return "Downloaded(id=" + this.id + ", size=" + this.size + ", hash=" + this.hash + ", path=" + this.path + ")";
    }
}
