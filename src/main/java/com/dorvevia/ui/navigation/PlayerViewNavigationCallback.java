/*
 * Binds one untyped model and, on a two-argument invoke, forwards it with both arguments to one of
 * two targets.
 */
package com.dorvevia.ui.navigation;

import com.dorvevia.ui.viewmodel.PlayerViewViewModel;

public final class PlayerViewNavigationCallback implements fn.n_2 {

    // Selects which of the wrapped calls this instance performs.
    public final int kind;
    public final Object model;

    public PlayerViewNavigationCallback(int kind, Object model) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        int kind = this.kind;
        Object model = this.model;
        // Kind 0 treats model as a PlayerViewViewModel and the arguments as a Long and a Boolean
        // for startSleepTimerWithArgs. Any other kind treats model as an n4.d0_2 and the arguments
        // as a Long and a String for navigateToAuthorAbout.
        switch (kind) {
            case 0:
                return PlayerViewNavigationKt$PlayerViewNavigation$3$1$1.startSleepTimerWithArgs((PlayerViewViewModel) model, (Long) param1, (Boolean) param2);
            default:
                return PlayerViewNavigationKt.navigateToAuthorAbout((n4.d0_2) model, (Long) param1, (String) param2);
        }
    }
}
