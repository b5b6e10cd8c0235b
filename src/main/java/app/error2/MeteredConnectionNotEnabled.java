/*
 * Download result stating that downloading over a metered connection is turned off, holding a
 * no-argument callback for turning it on.
 */
package app.error2;

import kotlin.jvm.functions.Function0;


public final class MeteredConnectionNotEnabled
        implements DownloadResult
{
    /**
     * Equality and hash code both come from this callback object alone, so two results are equal
     * only when their callbacks compare equal.
     */
    public final Function0 onEnableDownloadingOverMeteredConnection;

    public MeteredConnectionNotEnabled(Function0 onEnableDownloadingOverMeteredConnection)
    {
        this.onEnableDownloadingOverMeteredConnection = onEnableDownloadingOverMeteredConnection;
    }

    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof MeteredConnectionNotEnabled))
        {
            return false;
        }

        MeteredConnectionNotEnabled meteredconnectionnotenabled = (MeteredConnectionNotEnabled)other;
        if (!mm.h_2.d(onEnableDownloadingOverMeteredConnection, meteredconnectionnotenabled.onEnableDownloadingOverMeteredConnection))
        {
            return false;
        }
        return true;
    }

    public final int hashCode()
    {
        // A null callback would make hashCode throw, so the constructor argument is expected to be
        // non-null.
        return onEnableDownloadingOverMeteredConnection.hashCode();
    }

    public final String toString()
    {
        return (new StringBuilder())
            .append("DownloadingOverMeteredConnectionIsNotEnabled(onEnableDownloadingOverMeteredConnection=")
            .append(onEnableDownloadingOverMeteredConnection)
            .append(")")
            .toString();
    }
}
