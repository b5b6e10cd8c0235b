/*
 * Carries a non-null UserPlayTimeStats as an Action result. equals, hashCode and toString all
 * delegate to that object, so two results holding equal stats compare equal and hash alike.
 */
package app.result;

import app.action.Action;
import app.model.UserPlayTimeStats;
import kotlin.jvm.internal.Intrinsics;

public final class PlayTimeStatsSuccess implements Action {
    public final UserPlayTimeStats userPlayTimeStats;

    public PlayTimeStatsSuccess(UserPlayTimeStats userPlayTimeStats2) {
        // Throws on null, so every later method can use the field without checking it.
        Intrinsics.checkNotNullParameter(userPlayTimeStats2, "userPlayTimeStats");
        this.userPlayTimeStats = userPlayTimeStats2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayTimeStatsSuccess)) {
            return false;
        }
        // Relies on UserPlayTimeStats.equals; areEqual alone adds nothing beyond null handling.
        if (!Intrinsics.areEqual(this.userPlayTimeStats, ((PlayTimeStatsSuccess) obj).userPlayTimeStats)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Must agree with UserPlayTimeStats.equals for the hash to stay consistent with equals
        // here.
        return this.userPlayTimeStats.hashCode();
    }

    @Override
    public final String toString() {
        // Gives Success(userPlayTimeStats=...) using the stats object's own toString.
        StringBuilder sb = new StringBuilder("Success(userPlayTimeStats=");
        sb.append(this.userPlayTimeStats);
        sb.append(")");
        return sb.toString();
    }
}
