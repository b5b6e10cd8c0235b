/*
 * A field-less ErrorInfo variant exposed through the shared INSTANCE. Equality depends on type
 * alone, so any two instances compare and hash as equal.
 */
package app.state2;

public final class AccountCreationSuccess extends ErrorInfo {
    public static final AccountCreationSuccess INSTANCE = new AccountCreationSuccess();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AccountCreationSuccess)) {
            return false;
        } else {
            AccountCreationSuccess other = (AccountCreationSuccess) object;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is a fixed constant, which keeps it consistent with an equals that ignores
        // everything but the type.
        return -1052723917;
    }

    @Override
    public final String toString() {
        return "AccountCreationSuccess";
    }
}
