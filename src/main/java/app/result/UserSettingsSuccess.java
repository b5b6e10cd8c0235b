/*
 * Carries a non-null UserSettings as an Action result. equals, hashCode and toString all delegate
 * to the settings object, so results holding equal settings compare equal and hash alike.
 */
package app.result;

import app.action.Action;
import kotlin.jvm.internal.Intrinsics;
import userstate.UserSettings;

public final class UserSettingsSuccess implements Action {
    public final UserSettings userSettings;

    public UserSettingsSuccess(UserSettings userSettings2) {
        // Throws on null, so hashCode and toString can use the field without checking it.
        Intrinsics.checkNotNullParameter(userSettings2, "userSettings");
        this.userSettings = userSettings2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserSettingsSuccess)) {
            return false;
        }
        // Relies on UserSettings.equals; areEqual only adds null handling, which the constructor
        // already rules out.
        if (!Intrinsics.areEqual(this.userSettings, ((UserSettingsSuccess) obj).userSettings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Stays consistent with equals only as long as UserSettings keeps its own hashCode and
        // equals in step.
        return this.userSettings.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Success(userSettings=");
        sb.append(this.userSettings);
        sb.append(")");
        return sb.toString();
    }
}
