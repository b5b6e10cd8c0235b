/*
 * A field-less ErrorInfo variant exposed as INSTANCE. Its equality is purely by class and its hash
 * never changes.
 */
package app.state2;

public final class DeleteAccountDialog extends ErrorInfo {
    public static final DeleteAccountDialog INSTANCE = new DeleteAccountDialog();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof DeleteAccountDialog)) {
            return false;
        } else {
            DeleteAccountDialog other = (DeleteAccountDialog) object;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The constant hash agrees with an equals that treats every instance of the class as
        // equal.
        return -1793355666;
    }

    @Override
    public final String toString() {
        return "DeleteAccountDialog";
    }
}
