/*
 * Typed wrapper around a non-null identifier string, compared and hashed by that string alone. Two
 * UserId objects with the same text are therefore interchangeable in equality checks and as map
 * keys.
 */
package app.user;

import kotlin.jvm.internal.Intrinsics;

public final class UserId {
    public final String value;

    public UserId(String string) {
        Intrinsics.checkNotNullParameter(string, "value");
        this.value = string;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UserId)) {
            return false;
        }
        object = (UserId)object;
        return Intrinsics.areEqual(this.value, ((UserId)object).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return android.support.v4.media.d_2.n(new StringBuilder("Id(value="), this.value, ")");
    }
}
