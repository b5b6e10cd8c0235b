/*
 * Stateless singleton filter with two checks. accepts refuses a request whose width or height is a
 * pixel size of 100 or less. isEnabled reports whether a shared directory held fewer than 800
 * entries at its last listing.
 */
package app.image;

import android.os.SystemClock;

import app.core.SharedState;
import app.geometry.Dimension;
import app.size.PixelDimension;
import app.size.Size;

public final class MemoryCheckFilter implements ResourceFilter {
    public static final MemoryCheckFilter INSTANCE = new MemoryCheckFilter();
    public static SharedState sharedState;

    @Override
    public final boolean accepts(Size request) {
        Dimension width = request.width;
        // Non-pixel dimensions become null and are skipped. A 50 px width with a non-pixel height
        // is refused, while 101 by 101 px passes.
        if (!(width instanceof PixelDimension)) {
            width = null;
        }
        if (width != null && ((PixelDimension) width).px <= 100) {
            return false;
        }
        Dimension height = request.height;
        if (!(height instanceof PixelDimension)) {
            height = null;
        }
        if (height != null && ((PixelDimension) height).px <= 100) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean isEnabled() {
        boolean belowLimit;
        // The directory is listed again at most every 30 calls or every 30 seconds.
        synchronized (FileCountCheck.lock) {
            // The counter is compared before it is incremented, so after a reset the 31st call is
            // the first to relist on count alone.
            if (FileCountCheck.checkCount++ >= 30 || SystemClock.uptimeMillis() > FileCountCheck.lastCheckTime + 30000) {
                FileCountCheck.checkCount = 0;
                FileCountCheck.lastCheckTime = SystemClock.uptimeMillis();
                String[] names = FileCountCheck.directory.list();
                // A null listing counts as zero entries, which is below 800 and leaves the filter
                // enabled.
                FileCountCheck.belowLimit = (names == null ? new String[0] : names).length < 800;
            }
            belowLimit = FileCountCheck.belowLimit;
        }
        return belowLimit;
    }
}
