/*
 * Binds a PlayerViewViewModel and, on a one-argument invoke, hands it a float: kind 0 calls
 * setPlaySpeedPercent and any other kind calls seekTo.
 */
package com.dorvevia.ui.navigation;

import com.dorvevia.ui.viewmodel.PlayerViewViewModel;

public final class PlayerViewNavigationFloatCallback implements fn.k_2 {

    // Selects which of the wrapped calls this instance performs.
    public final int kind;
    public final PlayerViewViewModel model;

    public PlayerViewNavigationFloatCallback(PlayerViewViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object param) {
        int kind = this.kind;
        PlayerViewViewModel model = this.model;
        // Unboxing happens before the switch, so for every kind a null argument throws
        // NullPointerException and a non-Float one throws ClassCastException. A Double such as 1.0
        // is rejected, not converted.
        float floatValue = (Float) param;
        switch (kind) {
            case 0:
                return PlayerViewNavigationKt$PlayerViewNavigation$3$1$1.setPlaySpeedPercent(model, floatValue);
            default:
                return PlayerViewNavigationKt$PlayerViewNavigation$3$1$1.seekTo(model, floatValue);
        }
    }
}
