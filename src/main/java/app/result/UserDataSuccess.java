/*
 * Carries a CurrentUserState as an Action result. equals, hashCode and toString delegate to that
 * object, so results holding equal user states compare equal.
 */
package app.result;

import app.action.Action;
import kotlin.jvm.internal.Intrinsics;
import userstate.CurrentUserState;

public final class UserDataSuccess implements Action {
    public final CurrentUserState userData;

    public UserDataSuccess(CurrentUserState currentUserState) {
        // No null check: a null is stored and only fails later, when hashCode dereferences it.
        this.userData = currentUserState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserDataSuccess)) {
            return false;
        }
        // areEqual lets two results that both hold null compare equal, even though hashing them
        // would throw.
        if (!Intrinsics.areEqual(this.userData, ((UserDataSuccess) obj).userData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.userData.hashCode();
    }

    @Override
    public final String toString() {
        // Gives Success(userData=...) using the state's own toString.
        StringBuilder sb = new StringBuilder("Success(userData=");
        sb.append(this.userData);
        sb.append(")");
        return sb.toString();
    }
}
