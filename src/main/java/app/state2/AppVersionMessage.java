/*
 * An ErrorInfo variant that carries a title, a message and a forceUpdate flag. The two strings are
 * required by the constructor. equals and hashCode cover all three fields.
 */
package app.state2;

import mm.h_2;
import hashing.HashUtils;

public final class AppVersionMessage extends ErrorInfo {
    public final String title;
    public final String message;
    public final boolean forceUpdate;

    /**
     * Only title and message go through h_2.w. forceUpdate is a primitive, so it can never be
     * null.
     */
    public AppVersionMessage(String title, String message, boolean forceUpdate) {
        h_2.w(title, "title");
        h_2.w(message, "message");
        this.title = title;
        this.message = message;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AppVersionMessage)) {
            return false;
        } else {
            AppVersionMessage other = (AppVersionMessage) object;
            if (!h_2.d(this.title, other.title)) {
                return false;
            } else if (!h_2.d(this.message, other.message)) {
                return false;
            } else {
                // The boolean is compared last, and only after both strings have matched.
                return this.forceUpdate == other.forceUpdate;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The title hash times 31 is passed with the message and multiplier 31 to
        // HashUtils.combineHash.
        int hash = this.title.hashCode();
        byte multiplier = 31;
        hash = HashUtils.combineHash(this.message, hash * multiplier, multiplier);
        short flagHash;
        if (this.forceUpdate) {
            // 1231 for true and 1237 for false are the values Boolean.hashCode uses. This flag
            // term is added without a further multiply by 31.
            flagHash = 1231;
        } else {
            flagHash = 1237;
        }

        return hash + flagHash;
    }

    @Override
    public final String toString() {
        return "AppVersionMessage(title=" + this.title + ", message=" + this.message + ", forceUpdate=" + this.forceUpdate + ")";
    }
}
