/*
 * Carries a list as an Action result and compares by that list's contents instead of by identity.
 * Since equals, hashCode and toString all read the single field, two instances built from equal
 * lists act as the same key in hash-based collections.
 */
package app.result;

import java.util.List;
import app.action.Action;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableLibrarySuccess implements Action {
    public final List availableLibrary;

    public AvailableLibrarySuccess(List list) {
        Intrinsics.checkNotNullParameter(list, "availableLibrary");
        // Stored without copying, so if the caller later changes the list, equals and hashCode
        // change with it.
        this.availableLibrary = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvailableLibrarySuccess)) {
            return false;
        }
        // areEqual tolerates null, but the constructor has already rejected a null list.
        if (!Intrinsics.areEqual(this.availableLibrary, ((AvailableLibrarySuccess) obj).availableLibrary)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.availableLibrary.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Success(availableLibrary=");
        sb.append(this.availableLibrary);
        sb.append(")");
        return sb.toString();
    }
}
