/*
 * Reports a credit count as an Action; equality and hash depend only on that int, so two results
 * with the same count are interchangeable.
 */
package app.result;

import app.action.Action;


public final class CreditsSuccess implements Action {
    public final int credits;

    public CreditsSuccess(int i) {
        this.credits = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreditsSuccess)) {
            return false;
        }
        if (this.credits != ((CreditsSuccess) obj).credits) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The count is its own hash (42 hashes to 42), which keeps it consistent with equals.
        return this.credits;
    }

    @Override
    public final String toString() {
        // Gives for example Success(credits=42).
        return "Success(credits=" + this.credits + ")";
    }
}
