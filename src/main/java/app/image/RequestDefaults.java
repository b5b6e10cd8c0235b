/*
 * Static helpers for image requests. isSizeFlexible maps the request mode ordinal to a yes or no.
 * resolveDrawable picks a drawable from an explicit value, a resource ID or a fallback.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.NoWhenBranchMatchedException;

import app.concurrent.StatusNotifier;
import app.request.ImageRequest;
import app.request.RequestOptions;
import app.size.ExactSizeResolver;

public abstract class RequestDefaults {
    public static final RequestOptions DEFAULT_OPTIONS = new RequestOptions();

    public static final boolean isSizeFlexible(ImageRequest request) {
        int ordinal = request.mode.ordinal();
        // Ordinal 0 gives false and 1 gives true. Ordinal 2 gives true only when no size source
        // was defined and the resolver is an ExactSizeResolver. Any other ordinal throws
        // NoWhenBranchMatchedException.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return (request.defined.sizeSource == null) && (request.sizeResolver instanceof ExactSizeResolver);
                }
                throw new kotlin.NoWhenBranchMatchedException();
            }
            return true;
        }
        return false;
    }

    public static final Drawable resolveDrawable(ImageRequest request, Drawable drawable, Integer resId, Drawable fallback) {
        Drawable result;
        if (drawable == null) {
            // The order is drawable, then resource ID, then fallback. An ID of 0 returns null
            // rather than the fallback, and a nonzero ID that loads nothing throws
            // IllegalStateException.
            if (resId != null) {
                int intValue = resId.intValue();
                if (intValue != 0) {
                    Context context = request.context;
                    result = StatusNotifier.getDrawable(context, intValue);
                    if (result == null) {
                        throw new IllegalStateException(android.support.v4.media.d_2.j("Invalid resource ID: ", intValue).toString());
                    }
                } else {
                    result = null;
                }
            } else {
                result = fallback;
            }
        } else {
            result = drawable;
        }
        return result;
    }
}
