/*
 * A field-less ErrorInfo variant reached through INSTANCE. equals accepts any object of this exact
 * class and hashCode is constant, so every instance is interchangeable.
 */
package app.state2;

public final class AccountDeletedSuccessfully extends ErrorInfo {
    public static final AccountDeletedSuccessfully INSTANCE = new AccountDeletedSuccessfully();

    @Override
    public final boolean equals(Object object) {
        // The identity check returns early, and the type check below it decides every other case.
        if (this == object) {
            return true;
        } else if (!(object instanceof AccountDeletedSuccessfully)) {
            return false;
        } else {
            AccountDeletedSuccessfully other = (AccountDeletedSuccessfully) object;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1578464751;
    }

    @Override
    public final String toString() {
        return "AccountDeletedSuccessfully";
    }
}
