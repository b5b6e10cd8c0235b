/*
 * Immutable parcelable pair of an identity string and its type, compared by value and written to a
 * Parcel as two string fields. equals and hashCode both use exactly these two fields, so equal
 * instances hash alike. writeToParcel emits the fields as 1 and 2 between the object header call
 * and its closing call.
 */
package app.cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import billing.ObjectEquality;
import castcore.CreatorFactory;
import parcelbase.AbstractSafeParcelable;
import parcels.ParcelWriter;

import java.util.Arrays;

public final class AppIdentity extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppIdentity> CREATOR = new CreatorFactory(5);
    public final String identity;
    public final String identityType;

    public AppIdentity(String identity, String identityType) {
        this.identity = identity;
        this.identityType = identityType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppIdentity)) {
            return false;
        }
        AppIdentity appIdentity = (AppIdentity) obj;
        return ObjectEquality.equal(this.identity, appIdentity.identity) && ObjectEquality.equal(this.identityType, appIdentity.identityType);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.identity, this.identityType});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must be passed to finishObjectHeader after all fields are
        // written, so any new field goes between these two calls.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.identity);
        ParcelWriter.writeString(parcel, 2, this.identityType);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
