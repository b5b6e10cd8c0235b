/*
 * DownloadResult counterpart of NotEnoughStorageError, kept as one shared INSTANCE. Any two
 * instances are equal with a fixed hash. toString gives the same text as the error type, so output
 * alone cannot show which was produced.
 */
package app.error2;

public final class StorageSpaceNotEnoughState
        implements DownloadResult
{
    public static final StorageSpaceNotEnoughState INSTANCE;

    static {
        INSTANCE = new StorageSpaceNotEnoughState();
    }

    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof StorageSpaceNotEnoughState))
            return false;

        StorageSpaceNotEnoughState storagespacenotenoughstate = (StorageSpaceNotEnoughState)other;
        return true;
    }

    public final int hashCode() {
        return -92671193;
    }

    public final String toString() {
        return "NotEnoughStorageSpaceLeft";
    }
}
