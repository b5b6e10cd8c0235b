/*
 * The only constructor sets variant to 1, so invoke always takes the default branch. That branch
 * passes the stored function, kept in mediaId, and playWhenReady to
 * SettingsViewKt.invokeIfNotChecked and returns its result.
 */
package playback;

import com.dorvevia.ui.screens.account.SettingsViewKt;

public final class DeferredAction implements fn.a_2 {
    public final boolean playWhenReady;
    public final Object mediaId;
    public final int variant;

    public DeferredAction(fn.a_2 playFunction, boolean playWhenReady) {
        this.variant = 1;
        this.playWhenReady = playWhenReady;
        this.mediaId = playFunction;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return "mediaId:" + (String) mediaId + " playWhenReady: "
                        + playWhenReady;
            default:
                fn.a_2 playFunction = (fn.a_2) mediaId;
                return SettingsViewKt.invokeIfNotChecked(playFunction, playWhenReady);
        }
    }
}
