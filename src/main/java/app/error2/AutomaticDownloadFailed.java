/*
 * Download result for a book that could not be downloaded automatically, wrapping the
 * DownloadError that caused it. Equality and hash code depend only on that cause, so two results
 * with equal causes compare equal. hashCode calls cause.hashCode(), so it needs a non-null cause.
 */
package app.error2;

public final class AutomaticDownloadFailed
        implements DownloadResult
{
    public final DownloadError cause;

    public AutomaticDownloadFailed(DownloadError cause)
    {
        this.cause = cause;
    }

    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof AutomaticDownloadFailed))
        {
            return false;
        }

        AutomaticDownloadFailed automaticdownloadfailed = (AutomaticDownloadFailed)other;
        if (!mm.h_2.d(cause, automaticdownloadfailed.cause))
        {
            return false;
        }
        return true;
    }

    public final int hashCode()
    {
        return cause.hashCode();
    }

    public final String toString()
    {
        return (new StringBuilder())
            .append("BookCouldNotBeAutomaticallyDownloaded(cause=")
            .append(cause)
            .append(")")
            .toString();
    }
}
