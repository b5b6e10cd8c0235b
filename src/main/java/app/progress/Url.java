/*
 * Serializable wrapper around a string value, compared and hashed by that string. The public
 * constructor rejects null. The second constructor is the one UrlSerializer calls, passing a bit
 * mask of the decoded elements.
 */
package app.progress;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Url {
    public static final UrlCompanion Companion = new UrlCompanion();
    public final String value;

    public Url(String value2) {
        Intrinsics.checkNotNullParameter(value2, "value");
        this.value = value2;
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof is false for null, so null is never equal; otherwise two Urls are equal
        // exactly when their strings are.
        return (other instanceof Url) && Intrinsics.areEqual(this.value, ((Url) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return android.support.v4.media.d_2.n(new StringBuilder("Url(value="), this.value, ")");
    }

    public Url(int seen1, String value2) {
        // Only bit 1 is required; seen1 = 0, when value was absent from the input, throws a
        // missing field exception.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, UrlSerializer.INSTANCE.getDescriptor());
        }
        this.value = value2;
    }
}
