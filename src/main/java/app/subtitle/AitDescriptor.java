/*
 * Parcelable metadata entry pairing a control code with a URL, created by CaptionDecoder for each
 * entry that has both URL parts; A and k return null and s does nothing.
 */
package app.subtitle;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;
import android.support.v4.media.l_2;

import app.error4.n1_2;
import app.error4.v0_2;

public final class AitDescriptor implements ef.a_2 {
    public static final Parcelable.Creator<AitDescriptor> CREATOR = new l_2(24);
    public final int controlCode;
    public final String url;

    public AitDescriptor(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final byte[] A() {
        return null;
    }

    @Override
    public final int describeContents() {
        // Zero reports no special parcel contents.
        return 0;
    }

    @Override
    public final v0_2 k() {
        return null;
    }

    @Override
    public final void s(n1_2 builder) {
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url=");
        return d_2.n(stringBuilder, this.url, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // url is written before controlCode, so whatever reads this parcel must read a string
        // first and then an int.
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
