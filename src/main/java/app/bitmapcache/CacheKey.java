/*
 * Identifies a cached bitmap by a string key plus a map of string extras. Two keys match only when
 * both parts are equal, and the hash combines the same two parts. The key is written to a Parcel
 * as the string, then the extras count, then each extra's key and value in the map's iteration
 * order.
 */
package app.bitmapcache;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import runtime.KotlinArrays;

public final class CacheKey implements Parcelable {

    @Deprecated
    public static final Creator<CacheKey> CREATOR = new android.support.v4.media.l_2(18);

    public final String key;
    public final Map<String, String> extras;

    public CacheKey(
        String key,
        Map<String, String> extras
    ) {
        this.key = key;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (
            !(other instanceof CacheKey)
            || !KotlinArrays.areEqual(key, ((CacheKey)other).key)
            || !KotlinArrays.areEqual(extras, ((CacheKey)other).extras)
        ) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Needs a non-null key and extras. An empty extras map hashes to 0, so the result is then
        // 31 times the key's hash.
        return 31 * key.hashCode() + extras.hashCode();
    }

    @Override
    public String toString() {
        return "Key(key=" + key + ", extras=" + extras + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        // A reader must read the count first, then that many key/value string pairs, to stay
        // aligned with this layout.
        int extrasSize = extras.size();
        dest.writeInt(extrasSize);
        for (Map.Entry<String, String> entry :
            extras.entrySet())
        {
            String extraKey = entry.getKey();
            String extraValue = entry.getValue();
            dest.writeString(extraKey);
            dest.writeString(extraValue);
        }
    }

}
