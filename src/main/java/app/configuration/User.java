/*
 * Holds a demo account user name and password as two strings, with value equality, hashing and
 * text over both. Decoding uses the seen1 constructor, which raises a missing-field error unless
 * both fields were present. The two-argument constructor assigns both fields directly, with no
 * check.
 */
package app.configuration;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import runtime.KotlinArrays;

@Serializable
public final class User {

    public static final UserCompanion Companion = new UserCompanion();

    public final String demoAccountPassword;
    public final String demoAccountUserName;

    public User(int seen1, String demoAccountUserName, String demoAccountPassword) {
        // Both bit 0 (user name) and bit 1 (password) must be set. For seen1 = 1 the masked value
        // is 1, not 3, so the missing-field error is thrown with expected mask 3 and the User
        // descriptor, before any field is assigned.
        if ((seen1 & 3) != (1 | 2)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1 | 2, UserSerializer.INSTANCE.getDescriptor());
        }
        this.demoAccountUserName = demoAccountUserName;
        this.demoAccountPassword = demoAccountPassword;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (!(other instanceof User)) {
            return false;
        } else {

            // User names are compared first, then passwords, through KotlinArrays.areEqual. The
            // first mismatch returns false.
            String other_demoAccountUserName = ((User) (other)).demoAccountUserName;
            if (!KotlinArrays.areEqual(this.demoAccountUserName, other_demoAccountUserName)) {
                return false;
            }

            String other_demoAccountPassword = ((User) (other)).demoAccountPassword;
            if (!KotlinArrays.areEqual(this.demoAccountPassword, other_demoAccountPassword)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {

        int result_demoAccountUserName = this.demoAccountUserName.hashCode();
        int result_demoAccountPassword = this.demoAccountPassword.hashCode();

        // The user name hash is folded first with multiplier 31, then the password hash is added.
        return result_demoAccountUserName * 31 + result_demoAccountPassword;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder("User(demoAccountUserName=")
            .append(this.demoAccountUserName).append(", demoAccountPassword=")
            .append(this.demoAccountPassword).append(")");

        return sb.toString();
    }

    /**
     * Assigns both fields with no presence check, unlike the seen1 constructor.
     */
    public User(String demoAccountUserName, String demoAccountPassword) {
        this.demoAccountUserName = demoAccountUserName;
        this.demoAccountPassword = demoAccountPassword;
    }
}
