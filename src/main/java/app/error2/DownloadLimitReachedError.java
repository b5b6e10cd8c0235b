/*
 * A single shared DownloadError meaning the download limit was reached. Every instance of the
 * class equals every other and returns one fixed hash. Its toString text matches
 * DownloadLimitReachedState's, so printed output alone cannot tell the two apart.
 */
package app.error2;

public final class DownloadLimitReachedError
        implements DownloadError
{
    public static final DownloadLimitReachedError INSTANCE;

    static {
        INSTANCE = new DownloadLimitReachedError();
    }

    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DownloadLimitReachedError))
            return false;

        DownloadLimitReachedError downloadlimitreachederror = (DownloadLimitReachedError)other;
        return true;
    }

    public final int hashCode() {
        return 1566131997;
    }

    public final String toString() {
        return "BookDownloadLimitReached";
    }
}
