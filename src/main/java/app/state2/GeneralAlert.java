/*
 * An ErrorInfo variant carrying a required title and message. equals and hashCode compare and
 * combine both strings, with the title first.
 */
package app.state2;

import android.support.v4.media.d_2;
import mm.h_2;

public final class GeneralAlert extends ErrorInfo {
    public final String title;
    public final String message;

    /**
     * Both strings pass through h_2.w, so hashCode can call hashCode on them directly without a
     * null branch.
     */
    public GeneralAlert(String title, String message) {
        h_2.w(title, "title");
        h_2.w(message, "message");
        this.title = title;
        this.message = message;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof GeneralAlert)) {
            return false;
        } else {
            GeneralAlert other = (GeneralAlert) object;
            if (!h_2.d(this.title, other.title)) {
                return false;
            } else {
                return h_2.d(this.message, other.message);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The title hash is multiplied by 31 and the message hash is added. For example, hashes of
        // 2 and 5 give 2 * 31 + 5 = 67.
        return this.message.hashCode() + this.title.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return d_2.n(new StringBuilder("GeneralAlert(title=").append(this.title).append(", message="), this.message, ")");
    }
}
