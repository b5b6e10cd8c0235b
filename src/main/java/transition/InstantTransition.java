/*
 * Holds a target and an image result; transition takes the drawable from a SuccessResult or an
 * ErrorResult, with no animation step, and throws a NoWhenBranchMatchedException for any other
 * ImageResult type.
 */
package transition;

import android.graphics.drawable.Drawable;

import kotlin.NoWhenBranchMatchedException;

import ui.support.Target;

import result.ErrorResult;
import result.ImageResult;
import result.SuccessResult;

public final class InstantTransition implements Transition {
    public final Target target;
    public final ImageResult result;

    public InstantTransition(final Target target, final ImageResult result) {
        this.target = target;
        this.result = result;
    }

    @Override
    public void transition() {
        ImageResult imageResult = result;
        if (imageResult instanceof SuccessResult) {
            Drawable newDrawable = ((SuccessResult)imageResult).drawable;
        } else if (imageResult instanceof ErrorResult) {
            Drawable newDrawable = ((ErrorResult)imageResult).drawable;
        } else {
            // Reached only by an ImageResult that is neither a success nor an error.
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
