/*
 * An ErrorInfo variant holding a single message that may be null. equals and hashCode are written
 * to handle that null case.
 */
package app.state2;

import android.support.v4.media.d_2;
import mm.h_2;

public final class SimpleAlert extends ErrorInfo {
    public final String message;

    /**
     * Unlike the other message-carrying variants here, this constructor does not pass message
     * through h_2.w.
     */
    public SimpleAlert(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SimpleAlert)) {
            return false;
        } else {
            SimpleAlert other = (SimpleAlert) object;
            return h_2.d(this.message, other.message);
        }
    }

    @Override
    public final int hashCode() {
        // A null message hashes to 0. Otherwise the string's own hash is used.
        return this.message == null ? 0 : this.message.hashCode();
    }

    @Override
    public final String toString() {
        return d_2.n(new StringBuilder("SimpleAlert(message="), this.message, ")");
    }
}
