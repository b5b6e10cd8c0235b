/*
 * Parcelable wrapper for one connection type int. It is compared and hashed by that int alone and
 * written to a Parcel as field 2.
 */
package app.cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import castcore.CreatorFactory;
import parcelbase.AbstractSafeParcelable;
import parcels.ParcelWriter;

import java.util.Arrays;

public final class JoinOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<JoinOptions> CREATOR = new CreatorFactory(9);
    public final int connectionType;

    public JoinOptions(int connectionType) {
        this.connectionType = connectionType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JoinOptions)) {
            return false;
        }
        return this.connectionType == ((JoinOptions) obj).connectionType;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.connectionType)});
    }

    @Override
    public final String toString() {
        int type = this.connectionType;
        // 0 prints STRONG, 2 prints INVISIBLE, and any other value, for example 1, prints UNKNOWN;
        // the stored int is neither changed nor checked.
        return String.format("joinOptions(connectionType=%s)", new Object[]{type != 0 ? type != 2 ? "UNKNOWN" : "INVISIBLE" : "STRONG"});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The int is written raw right after its field-2 header, between the object header calls.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.connectionType);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
