/*
 * Immutable record of the rate-app dialog for one user: its id, when the dialog was shown, whether
 * it is not to be shown again, and the user. Equality checks all four fields. copy builds a
 * changed instance, and each set bit of mask keeps the old field instead of the value passed in.
 */
package app.rate;

import app.user.UserId;
import mm.h_2;

public final class RateAppState {
    public final boolean doNotShowAgain;
    public final RateAppId id;
    public final kotlinx.datetime.Instant dialogShowedAt;
    public final UserId userId;

    /**
     * Bit 0x1 keeps id, 0x2 keeps dialogShowedAt, 0x4 keeps doNotShowAgain and 0x8 keeps userId.
     * For example, mask 0xB (8 + 2 + 1) copies everything except doNotShowAgain, which comes from
     * the argument, and mask 0 takes every field from the arguments.
     */
    public static RateAppState copy(RateAppState rateAppState, RateAppId rateAppId, kotlinx.datetime.Instant timestamp, boolean doNotShowAgain, UserId userId, int mask) {
        if ((mask & 0x1) != 0) {
            rateAppId = rateAppState.id;
        }
        if ((mask & 0x2) != 0) {
            timestamp = rateAppState.dialogShowedAt;
        }
        if ((mask & 0x4) != 0) {
            doNotShowAgain = rateAppState.doNotShowAgain;
        }
        if ((mask & 0x8) != 0) {
            userId = rateAppState.userId;
        }
        // These calls see the final values, after the mask has swapped in the old fields.
        h_2.w(rateAppId, "id");
        h_2.w(timestamp, "dialogShowedAt");
        h_2.w(userId, "userId");
        return new RateAppState(rateAppId, timestamp, doNotShowAgain, userId);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RateAppState)) {
            return false;
        }
        RateAppState other = (RateAppState)object;
        if (!h_2.d(this.id, other.id)) {
            return false;
        }
        if (!h_2.d(this.dialogShowedAt, other.dialogShowedAt)) {
            return false;
        }
        if (this.doNotShowAgain != other.doNotShowAgain) {
            return false;
        }
        return h_2.d(this.userId, other.userId);
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain, ((id * 31 + dialogShowedAt) * 31 + flag) * 31 +
        // user, where the flag is 1231 for true and 1237 for false as in Boolean.hashCode, and
        // userId contributes through the hash of its value field.
        return this.userId.value.hashCode() + ((this.dialogShowedAt.hashCode() + this.id.hashCode() * 31) * 31 + (this.doNotShowAgain ? 1231 : 1237)) * 31;
    }

    @Override
    public final String toString() {
        return "RateApp(id=" + this.id + ", dialogShowedAt=" + this.dialogShowedAt + ", doNotShowAgain=" + this.doNotShowAgain + ", userId=" + this.userId + ")";
    }

    public RateAppState(RateAppId rateAppId, kotlinx.datetime.Instant timestamp, boolean doNotShowAgain, UserId userId) {
        h_2.w(timestamp, "dialogShowedAt");
        h_2.w(userId, "userId");
        this.id = rateAppId;
        this.dialogShowedAt = timestamp;
        this.doNotShowAgain = doNotShowAgain;
        this.userId = userId;
    }
}
