/*
 * Holds an untyped captured object and an r_2 session. On invoke it routes the single argument to
 * either an author-about book opener or a track player, casting the captured values to what that
 * route needs.
 */
package com.dorvevia.ui.navigation;

import com.dorvevia.ui.viewmodel.PlayerViewViewModel;
import app.functional.k_2;
import app.model.PersonBook;
import n4.d0_2;
import n4.r_2;
import store.AppStore;
import app.track2.TrackId;

/**
 * Single-argument callbacks that act on a captured object and a navigation controller, chosen by {@code kind}.
 */
public final class PlayerRouteAction implements k_2 {
    public final r_2 session;
    public final Object captured;
    public final int kind;

    public PlayerRouteAction(Object captured, r_2 session, int kind) {
        this.kind = kind;
        this.captured = captured;
        this.session = session;
    }

    @Override
    public Object invoke(Object value) {
        int capturedKind = kind;
        r_2 captured1 = session;
        Object captured0 = captured;
        // The captured object's required type depends on kind. Kind 0 needs an AppStore and a
        // PersonBook argument. Any other kind needs a PlayerViewViewModel, a session that is also
        // a d0_2, and a TrackId. A wrong pairing throws ClassCastException.
        switch (capturedKind) {
            case 0: return AppNavigationKt$addAuthorAbout$3.openBookAndNavigateBack((AppStore) captured0, captured1, (PersonBook) value);
            default: return PlayerViewNavigationKt$PlayerViewNavigation$3$1$2.playTrackAndClose((PlayerViewViewModel) captured0, (d0_2) captured1, (TrackId) value);
        }
    }
}
