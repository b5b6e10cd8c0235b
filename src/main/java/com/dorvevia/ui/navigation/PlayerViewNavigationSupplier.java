/*
 * Binds a PlayerViewViewModel so that a no-argument invoke runs one of eight player actions on it,
 * chosen by kind. Each branch passes only the model and returns what the target returns.
 */
package com.dorvevia.ui.navigation;

import com.dorvevia.ui.viewmodel.PlayerViewViewModel;

public final class PlayerViewNavigationSupplier implements fn.a_2 {

    // Selects which of the wrapped calls this instance performs.
    public final int kind;
    public final PlayerViewViewModel model;

    public PlayerViewNavigationSupplier(PlayerViewViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        PlayerViewViewModel model = this.model;
        // Kind 0 calls stopSleepTimer. Kinds 1 to 6 run startSeek, saveBookmark, the two skip-time
        // calls and the two track-skip calls, in that order. Kind 7, or any value outside 0 to 6,
        // falls to togglePlayPause.
        switch (kind) {
            case 0:
                return PlayerViewNavigationKt$PlayerViewNavigation$3$1$1.stopSleepTimer(model);
            case 1:
                return PlayerViewNavigationKt$PlayerViewNavigation$3$1$1.startSeek(model);
            case 2:
                return PlayerViewNavigationKt$PlayerViewNavigation$3$1$1.saveBookmark(model);
            case 3:
                return PlayerViewNavigationKt$PlayerViewNavigation$3$1$1.skipBackwardTime(model);
            case 4:
                return PlayerViewNavigationKt$PlayerViewNavigation$3$1$1.skipForwardTime(model);
            case 5:
                return PlayerViewNavigationKt$PlayerViewNavigation$3$1$1.skipToPreviousTrack(model);
            case 6:
                return PlayerViewNavigationKt$PlayerViewNavigation$3$1$1.skipToNextTrack(model);
            default:
                return PlayerViewNavigationKt$PlayerViewNavigation$3$1$1.togglePlayPause(model);
        }
    }
}
