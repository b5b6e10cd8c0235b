/*
 * DownloadResult counterpart of DownloadLimitReachedError, kept as one shared INSTANCE. Any two
 * instances are equal and share a fixed hash code. toString prints the same text as the error
 * type, so logs alone do not show which one occurred.
 */
package app.error2;

public final class DownloadLimitReachedState
        implements DownloadResult
{
    public static final DownloadLimitReachedState INSTANCE;

    static {
        INSTANCE = new DownloadLimitReachedState();
    }

    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DownloadLimitReachedState))
            return false;

        DownloadLimitReachedState downloadlimitreachedstate = (DownloadLimitReachedState)other;
        return true;
    }

    public final int hashCode() {
        return -877134058;
    }

    public final String toString() {
        return "BookDownloadLimitReached";
    }
}
