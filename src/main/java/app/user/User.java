/*
 * Application user with a UserId and a user name, compared by value over both fields.
 * matchesConfiguration reports whether this user is the configured demo account by comparing names
 * exactly.
 */
package app.user;

import app.configuration.Configuration;

import kotlin.jvm.internal.Intrinsics;

public final class User {
    public final UserId id;
    public final String userName;

    public User(UserId userId, String string) {
        // Only userName is null-checked; id is stored as given.
        Intrinsics.checkNotNullParameter(string, "userName");
        this.id = userId;
        this.userName = string;
    }

    public final boolean matchesConfiguration(Configuration configuration2) {
        Intrinsics.checkNotNullParameter(configuration2, "configuration");
        // Case-sensitive comparison. A null demo name compares unequal, because userName is never
        // null.
        return Intrinsics.areEqual(this.userName, configuration2.user.demoAccountUserName);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof User)) {
            return false;
        }
        object = (User)object;
        if (!Intrinsics.areEqual(this.id, ((User)object).id)) {
            return false;
        }
        return Intrinsics.areEqual(this.userName, ((User)object).userName);
    }

    public final int hashCode() {
        // Multiplies id's hash by 31 and adds the name's hash, keeping hashCode consistent with
        // equals over both fields.
        return this.userName.hashCode() + this.id.hashCode() * 31;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("User(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", userName=");
        stringBuilder.append(this.userName);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
