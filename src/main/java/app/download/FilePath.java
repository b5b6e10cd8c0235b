package app.download;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import runtime.KotlinArrays;

import text.TextOps;

/**
 * Logical path for a file or directory.
 *
 * @property parent The parent directory of this path or null if this instance corresponds to a root directory.
 * @property segment The name of the directory or file contained within the parent, or the name of the root directory.
 *                   It must not be blank and must not contain '/'.
 */
@Serializable
public final class FilePath {
    public static final FilePathCompanion Companion = new FilePathCompanion();
    public final FilePath parent;
    public final String segment;

    /**
     * Adds a segment to this path as a sub-segment.
     *
     * @param segment The name of the sub-directory or file contained within this path.
     * @return A new path with this path as parent and the given segment.
     */
    public final FilePath resolve(final String segment) {
        KotlinArrays.requireParameter(segment, "segment");
        // Segment rules are enforced by the constructor, so an invalid segment throws here.
        return new FilePath(this, segment);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilePath)) {
            return false;
        }
        final FilePath filePath = (FilePath) other;
        return KotlinArrays.areEqual(this.parent, filePath.parent)
                && KotlinArrays.areEqual(this.segment, filePath.segment);
    }

    @Override
    public final int hashCode() {
        final FilePath filePath = this.parent;
        // Hashing recurses through every parent, as equals does, so the cost grows with depth; a
        // root's null parent counts as 0.
        final int i = (filePath == null ? 0 : filePath.hashCode()) * 31;
        return this.segment.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "FilePath(parent=" + this.parent + ", segment=" + this.segment + ")";
    }

    public FilePath(int i, FilePath filePath, String segment) {
        // Both bits must be set, parent as 1 and segment as 2, because a root's parent is encoded
        // as an explicit null.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, FilePathSerializer.INSTANCE.getDescriptor());
        }
        this.parent = filePath;
        this.segment = segment;
        // The fields are assigned before this check so that the message's toString shows the
        // rejected path.
        if (!(!(TextOps.isBlank(segment)))) {
            String str = "Segment must not be blank. Was: " + this;
            throw new IllegalArgumentException(str.toString());
        }
        if (!(!TextOps.contains(segment, '/'))) {
            String str = "Segment must not contain '/'. Was: " + this;
            throw new IllegalArgumentException(str.toString());
        }
    }

    /**
     * A null parent makes this path a root.
     */
    public FilePath(FilePath filePath, String segment) {
        KotlinArrays.requireParameter(segment, "segment");
        this.parent = filePath;
        this.segment = segment;
        if (!(!(TextOps.isBlank(segment)))) {
            String str = "Segment must not be blank. Was: " + this;
            throw new IllegalArgumentException(str.toString());
        }
        if (!(!TextOps.contains(segment, '/'))) {
            String str = "Segment must not contain '/'. Was: " + this;
            throw new IllegalArgumentException(str.toString());
        }
    }

    public FilePath(String segment) {
        this((FilePath) null, segment);
        // The delegated constructor has already checked segment, so this check cannot fail.
        KotlinArrays.requireParameter(segment, "segment");
    }
}
