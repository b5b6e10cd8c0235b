/*
 * Immutable launch settings: a relaunch flag, a language tag, an Android-receiver compatibility
 * flag and an optional AppIdentity. The no-argument constructor fills in the default locale's tag,
 * sets both flags false and leaves the identity empty. equals and hashCode cover all four fields,
 * while toString leaves out appIdentity. writeToParcel writes the fields as 2 to 5, with booleans
 * stored as 1 or 0 ints.
 */
package app.cast.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import castcore.CreatorFactory;
import castutil.StringUtils;
import parcelbase.AbstractSafeParcelable;
import parcels.ParcelWriter;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

public final class LaunchOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LaunchOptions> CREATOR = new CreatorFactory(10);
    public final boolean relaunchIfRunning;
    public final String language;
    public final boolean androidReceiverCompatible;
    public final AppIdentity appIdentity;

    public LaunchOptions(boolean relaunchIfRunning, String language, boolean androidReceiverCompatible, AppIdentity appIdentity) {
        this.relaunchIfRunning = relaunchIfRunning;
        this.language = language;
        this.androidReceiverCompatible = androidReceiverCompatible;
        this.appIdentity = appIdentity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LaunchOptions)) {
            return false;
        }
        LaunchOptions launchOptions = (LaunchOptions) obj;
        // appIdentity goes through the same StringUtils.areEqual helper as language, so equality
        // of the nested identity depends on that helper.
        return this.relaunchIfRunning == launchOptions.relaunchIfRunning && StringUtils.areEqual(this.language, launchOptions.language) && this.androidReceiverCompatible == launchOptions.androidReceiverCompatible && StringUtils.areEqual(this.appIdentity, launchOptions.appIdentity);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.relaunchIfRunning), this.language, Boolean.valueOf(this.androidReceiverCompatible), this.appIdentity});
    }

    @Override
    public final String toString() {
        return String.format("LaunchOptions(relaunchIfRunning=%b, language=%s, androidReceiverCompatible: %b)", new Object[]{Boolean.valueOf(this.relaunchIfRunning), this.language, Boolean.valueOf(this.androidReceiverCompatible)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        // true is stored as the int 1 and false as 0, after a field-2 header.
        parcel.writeInt(this.relaunchIfRunning ? 1 : 0);
        ParcelWriter.writeString(parcel, 3, this.language);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.androidReceiverCompatible ? 1 : 0);
        // appIdentity is nested as field 5 and receives the same flags; it is null when the
        // default constructor was used.
        ParcelWriter.writeParcelable(parcel, 5, this.appIdentity, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public LaunchOptions() {
        this(false, defaultLanguage(), false, null);
    }

    // Builds "language[-country][-variant]" from the default locale
    private static String defaultLanguage() {
        Locale locale = Locale.getDefault();
        Pattern pattern = StringUtils.pattern;
        StringBuilder stringBuilder = new StringBuilder(20);
        stringBuilder.append(locale.getLanguage());
        // An empty country or variant is skipped together with its dash. A locale en with country
        // US gives "en-US", and a locale with only a language gives just "en".
        String country = locale.getCountry();
        if (!TextUtils.isEmpty(country)) {
            stringBuilder.append('-');
            stringBuilder.append(country);
        }
        CharSequence variant = locale.getVariant();
        if (!TextUtils.isEmpty(variant)) {
            stringBuilder.append('-');
            stringBuilder.append(variant);
        }
        return stringBuilder.toString();
    }
}
