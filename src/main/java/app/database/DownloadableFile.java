/*
 * Immutable value record for a file with a numeric id, an MD5 string and a byte size; equals,
 * hashCode and toString cover all three fields.
 */
package app.database;

import runtime.KotlinArrays;

public final  class DownloadableFile {

    public final long fileId;

    public final String md5;

    public final long sizeInBytes;

    /**
     * Arguments arrive as id, size, md5, unlike the field order, so positional callers must pass
     * the size second; only md5 needs a null check.
     */
    public DownloadableFile(final long fileId, final long sizeInBytes, final String md5) {
        KotlinArrays.checkNotNullParameter(md5, "md5");
        this.fileId = fileId;
        this.md5 = md5;
        this.sizeInBytes = sizeInBytes;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof  DownloadableFile) {
                 DownloadableFile that = ( DownloadableFile) other;
                if (this.fileId != that.fileId) {
                    return false;
                } else if (!KotlinArrays.areEqual(this.md5,  that.md5)) {
                    return false;
                } else {
                    return this.sizeInBytes == that.sizeInBytes;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XORing its high and low halves, as Long.hashCode does;
        // for fileId 2^32 + 1 the halves 1 and 1 cancel, giving 0.
        int result = (int)(this.fileId ^ this.fileId >>> 32);
        result = result * 31 + this.md5.hashCode();
        return result * 31 + (int)(this.sizeInBytes ^ this.sizeInBytes >>> 32);
    }

    @Override
    public final String toString() {
        return "DownloadableFile(id=" + this.fileId + ", md5=" + this.md5 + ", sizeInBytes=" + this.sizeInBytes + ")";
    }
}
