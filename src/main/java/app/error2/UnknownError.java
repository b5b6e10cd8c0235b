/*
 * Shared DownloadError for a failure with no more specific cause. Any two instances are equal, the
 * hash is a fixed constant, and toString returns just Unknown.
 */
package app.error2;

public final class UnknownError
        implements DownloadError
{
    public static final UnknownError INSTANCE;

    static {
        INSTANCE = new UnknownError();
    }

    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof UnknownError))
            return false;

        UnknownError unknownerror = (UnknownError)other;
        return true;
    }

    public final int hashCode() {
        return -828840235;
    }

    public final String toString() {
        return "Unknown";
    }
}
