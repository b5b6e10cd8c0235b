/*
 * Builds a CrossfadeDrawable from an image result's drawable and request parameters, using a
 * positive duration. The fade starts from the beginning for error results and for successes not
 * marked as cached. Results of any other ImageResult type are rejected, but only after the
 * drawable has been built.
 */
package transition;

import android.graphics.drawable.Drawable;

import kotlin.NoWhenBranchMatchedException;

import drawable.CrossfadeDrawable;

import ui.support.Target;

import result.ErrorResult;
import result.ImageResult;
import result.SuccessResult;

import request.RequestParameters;

public final class CrossfadeTransition implements Transition {
    public final Target target;
    public final ImageResult result;
    public final int durationMillis;
    public final boolean preventCacheOverlay;

    public CrossfadeTransition(final Target target, final ImageResult result, final int durationMillis, final boolean preventCacheOverlay) {
        this.target = target;
        this.result = result;
        this.durationMillis = durationMillis;
        this.preventCacheOverlay = preventCacheOverlay;

        // The check runs after the fields are set, but on failure no instance is returned; a
        // durationMillis of 0 or less throws an IllegalArgumentException.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override
    public void transition() {
        ImageResult imageResult = result;
        Drawable newDrawable = imageResult.getDrawable();
        RequestParameters parameters = imageResult.getRequest().parameters;

        int duration = durationMillis;
        boolean isSuccess = imageResult instanceof SuccessResult;
        // Fade from the start unless the successful result was cached
        boolean fadeStart = !isSuccess || !((SuccessResult)imageResult).isCached;

        new CrossfadeDrawable(newDrawable, parameters, duration, fadeStart, preventCacheOverlay);
        if (!isSuccess && !(imageResult instanceof ErrorResult)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
