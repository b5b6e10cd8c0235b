/*
 * Chooses how an image result is shown: a success served from the memory cache gets an
 * InstantTransition, and every other result, errors included, gets a CrossfadeTransition with this
 * factory's settings. Instances compare and hash by their two settings.
 */
package transition;

import source.DataSource;

import ui.support.Target;

import result.ImageResult;
import result.SuccessResult;

public final class CrossfadeFactory implements TransitionFactory {

    public final int durationMillis;
    public final boolean preventCacheOverlay;

    /**
     * The defaults of 200 ms and false meet CrossfadeTransition's requirement of a positive
     * duration.
     */
    public CrossfadeFactory() {
        durationMillis = 200;
        preventCacheOverlay = false;
    }

    @Override
    public Transition create(final Target target, final ImageResult result) {
        boolean cached;

        if (result instanceof SuccessResult) {
            SuccessResult success = (SuccessResult)result;
            if (success.dataSource == DataSource.MEMORY_CACHE) {
                cached = true;
            } else {
                cached = false;
            }
        } else {
            cached = false;
        }

        if (cached) {
            return new InstantTransition(target, result);
        }
        else {
            return new CrossfadeTransition(target, result, durationMillis, preventCacheOverlay);
        }
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (!(o instanceof CrossfadeFactory)) {
            return false;
        }

        if (durationMillis != ((CrossfadeFactory) o).durationMillis) {
            return false;
        }

        return preventCacheOverlay == ((CrossfadeFactory) o).preventCacheOverlay;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the defaults
        // hash to 200 * 31 + 1237 = 7437.
        return (durationMillis * 31 + (preventCacheOverlay ? 1231 : 1237)) | 0;
    }
}
