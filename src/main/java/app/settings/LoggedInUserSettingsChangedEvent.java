/*
 * A DomainEvent carrying the required UserSettings of the logged-in user. Equality, the hash code
 * and toString all come from those settings, so two events with equal settings count as equal.
 */
package app.settings;

import app.booksource.DomainEvent;

import kotlin.jvm.internal.Intrinsics;

public final class LoggedInUserSettingsChangedEvent implements DomainEvent {
    public final UserSettings settings;

    public LoggedInUserSettingsChangedEvent(UserSettings settings) {
        super();
        // Throws with the parameter name on a null argument, so settings.hashCode() in hashCode
        // cannot hit null.
        Intrinsics.checkNotNullParameter(settings, "settings");

        this.settings = settings;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoggedInUserSettingsChangedEvent)) return false;

        LoggedInUserSettingsChangedEvent other = (LoggedInUserSettingsChangedEvent) o;
        if (!Intrinsics.areEqual(this.settings, other.settings)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return this.settings.hashCode();
    }

    @Override
    public String toString() {
        return "LoggedInUserSettingsChangedEvent(settings=" + this.settings + ")";
    }
}
