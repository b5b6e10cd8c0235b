/*
 * Immutable record of one rating-dialog display for a user: when it was shown and whether it
 * should stay hidden afterwards. The constructor rejects a null instant or user id, and equals and
 * hashCode cover all four fields.
 */
package app.database;

import kotlinx.datetime.Instant;
import runtime.KotlinArrays;

public final  class RateApp {

    public final long id;

    public final Instant dialogShowedAt;

    public final boolean doNotShowAgain;

    public final String userId;


    public RateApp(final long id, final Instant dialogShowedAt, final boolean doNotShowAgain,
                   final String userId) {
        KotlinArrays.checkNotNullParameter(dialogShowedAt, "dialogShowedAt");
        KotlinArrays.checkNotNullParameter(userId, "userId");
        this.id = id;
        this.dialogShowedAt = dialogShowedAt;
        this.doNotShowAgain = doNotShowAgain;
        this.userId = userId;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof RateApp) {

                RateApp that = (RateApp) other;
                // Fields are compared in declaration order; when all earlier fields match, the
                // user id comparison decides the result.
                if (this.id != that.id) {
                    return false;
                } else if (!KotlinArrays.areEqual(this.dialogShowedAt, that.dialogShowedAt)) {
                    return false;
                } else if (this.doNotShowAgain != that.doNotShowAgain) {
                    return false;
                } else {
                    return KotlinArrays.areEqual(this.userId, that.userId);
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = (int) (this.id ^ this.id >>> 32);
        result = result * 31 + this.dialogShowedAt.hashCode();
        // The boolean adds 1231 for true and 1237 for false, the same constants Boolean.hashCode
        // uses.
        result = result * 31 + (this.doNotShowAgain ? 1231 : 1237);
        return result * 31 + this.userId.hashCode();
    }

    @Override
    public final String toString() {
        return "RateApp(id=" + this.id + ", dialogShowedAt=" + this.dialogShowedAt +
                ", doNotShowAgain=" + this.doNotShowAgain + ", userId=" + this.userId + ")";
    }
}
