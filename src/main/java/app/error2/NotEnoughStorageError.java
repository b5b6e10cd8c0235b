/*
 * Shared DownloadError for running out of storage space. All instances are equal and return one
 * fixed hash. Its toString text is the same as StorageSpaceNotEnoughState's.
 */
package app.error2;

public final class NotEnoughStorageError
        implements DownloadError
{
    public static final NotEnoughStorageError INSTANCE;

    static {
        INSTANCE = new NotEnoughStorageError();
    }

    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof NotEnoughStorageError))
            return false;

        NotEnoughStorageError notenoughstorageerror = (NotEnoughStorageError)other;
        return true;
    }

    public final int hashCode() {
        return -1660834816;
    }

    public final String toString() {
        return "NotEnoughStorageSpaceLeft";
    }
}
