/*
 * An ErrorInfo variant holding one required email address string. equals, hashCode and toString
 * all derive from it.
 */
package app.state2;

import android.support.v4.media.d_2;
import mm.h_2;

public final class ResetPassword extends ErrorInfo {
    public final String emailAddress;

    /**
     * The address passes through h_2.w with its name before it is stored.
     */
    public ResetPassword(String emailAddress) {
        h_2.w(emailAddress, "emailAddress");
        this.emailAddress = emailAddress;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ResetPassword)) {
            return false;
        } else {
            ResetPassword other = (ResetPassword) object;
            return h_2.d(this.emailAddress, other.emailAddress);
        }
    }

    @Override
    public final int hashCode() {
        // Because the address is the only field, the object's hash is just the string's hash.
        return this.emailAddress.hashCode();
    }

    @Override
    public final String toString() {
        return d_2.n(new StringBuilder("ResetPassword(emailAddress="), this.emailAddress, ")");
    }
}
