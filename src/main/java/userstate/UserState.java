/*
 * Bundles the current user, their play-time statistics, the list of libraries and a load status
 * into one value. copy rebuilds it from an existing instance under a four-bit mask, and a second
 * constructor fills defaults. equals, hashCode and toString cover all four fields. currentUser is
 * the one field the constructor does not pass to h_2.w, and hashCode treats a null currentUser as
 * 0.
 */
package userstate;

import java.util.List;

import mm.h_2;

public final class UserState {
    public final CurrentUserState currentUser;
    public final app.model.UserPlayTimeStats userPlayTimeStats;
    public final List allLibraries;
    public final app.library.state.LoadStatus status;

    public UserState(CurrentUserState currentUser, app.model.UserPlayTimeStats userPlayTimeStats,
                     List allLibraries, app.library.state.LoadStatus status) {
        h_2.w(userPlayTimeStats, "userPlayTimeStats");
        h_2.w(allLibraries, "allLibraries");
        h_2.w(status, "status");
        this.currentUser = currentUser;
        this.userPlayTimeStats = userPlayTimeStats;
        this.allLibraries = allLibraries;
        this.status = status;
    }

    public static UserState copy(UserState userState, CurrentUserState currentUserState,
                                 app.model.UserPlayTimeStats userPlayTimeStats, List list,
                                 app.library.state.LoadStatus loadStatus, int mask) {
        // Bits: 1 currentUser, 2 userPlayTimeStats, 4 allLibraries, 8 status; a set bit keeps that
        // field from userState. For example, mask 13 (1 + 4 + 8) keeps everything except the
        // statistics, which come from the userPlayTimeStats argument.
        CurrentUserState currentUser = (mask & 1) != 0 ? userState.currentUser : currentUserState;
        app.model.UserPlayTimeStats playTimeStats = (mask & 2) != 0 ? userState.userPlayTimeStats : userPlayTimeStats;
        List allLibraries = (mask & 4) != 0 ? userState.allLibraries : list;
        app.library.state.LoadStatus status = (mask & 8) != 0 ? userState.status : loadStatus;

        h_2.w(playTimeStats, "userPlayTimeStats");
        h_2.w(allLibraries, "allLibraries");
        h_2.w(status, "status");
        return new UserState(currentUser, playTimeStats, allLibraries, status);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserState)) return false;
        UserState state = (UserState) other;
        return h_2.d(currentUser, state.currentUser) &&
                h_2.d(userPlayTimeStats, state.userPlayTimeStats) &&
                h_2.d(allLibraries, state.allLibraries) &&
                status == state.status;
    }

    /**
     * The seed is (statsHash + userHash * 31) * 31, with a null currentUser counting as 0.
     * allLibraries is folded in through HashUtils.hashList with multiplier 31, and
     * status.hashCode() is added last with no further multiply.
     */
    public int hashCode() {
        CurrentUserState user = currentUser;
        return status.hashCode() +
                hashing.HashUtils.hashList(allLibraries,
                        (userPlayTimeStats.hashCode() + ((user == null ? 0 : user.hashCode()) * 31)) * 31, 31);
    }

    public String toString() {
        return "UserState(currentUser=" + currentUser +
                ", userPlayTimeStats=" + userPlayTimeStats +
                ", allLibraries=" + allLibraries +
                ", status=" + status + ")";
    }

    // Uses the default value for every parameter whose bit is set in defaultArgsMask.
    public UserState(CurrentUserState currentUser, app.library.state.LoadStatus status, int defaultArgsMask) {
        // Defaults per bit: 1 gives a null currentUser, 2 a UserPlayTimeStats built from seven 0.0
        // values, 0.0 and an empty list, 4 an empty list, and 8 LoadStatus.FINISHED. Only
        // currentUser and status can come from the arguments.
        this(
                (defaultArgsMask & 1) != 0 ? null : currentUser,
                (defaultArgsMask & 2) != 0 ? new app.model.UserPlayTimeStats(results.CoroutineResults.toList(
                        new Double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0}
                ), 0.0, kotlin.collections.EmptyList.INSTANCE) : null,
                (defaultArgsMask & 4) != 0 ? kotlin.collections.EmptyList.INSTANCE : null,
                (defaultArgsMask & 8) != 0 ? app.library.state.LoadStatus.FINISHED : status
        );
    }
}
