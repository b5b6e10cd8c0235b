/*
 * Download result for a preordered book that cannot be downloaded yet. It holds the product name
 * and an optional remaining-time text, and equality compares both.
 */
package app.error2;

import mm.h_2;

public final class PreorderedBookNotDownloadable
        implements DownloadResult
{
    public final String productName;
    public final String remainingTime;

    public PreorderedBookNotDownloadable(String name, String remainingTime) {
        super();
        h_2.w(name, "productName");
        productName = name;
        this.remainingTime = remainingTime;
    }

    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PreorderedBookNotDownloadable))
            return false;

        PreorderedBookNotDownloadable preorderedbooknotdownloadable = (PreorderedBookNotDownloadable)other;
        String s = preorderedbooknotdownloadable.productName;
        return h_2.d(productName, s) && h_2.d(remainingTime, preorderedbooknotdownloadable.remainingTime);
    }

    public final int hashCode() {
        // remainingTime may be null, and it then counts as 0 in the hash. A product name hashing
        // to 10 with no remaining time gives 10 * 31 + 0 = 310.
        var i = 0;
        var i_0 = productName.hashCode() * 31;
        var s = remainingTime;
        if (s != null)
            i = s.hashCode();
        return i_0 + i;
    }

    public final String toString() {
        return (new StringBuilder()).append("PreorderedBookCannotBeDownloadedYet(productName=").append(productName).append(", remainingTime=").append(remainingTime).append(")").toString();
    }
}
