/*
 * Declares three callbacks: one receiving a Drawable, and start and stop notifications.
 */
package callback;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void setDrawable(Drawable drawable);
    void onStart();
    void onStop();
}
