/*
 * Supplies no-argument a_2 callbacks for the player sheet, each passing the captured d0_2 value to
 * one of three player navigation helpers chosen by kind.
 */
package com.dorvevia.ui.navigation;

import app.functional.a_2;
import n4.d0_2;

/**
 * No-argument player navigation actions on a captured navigation controller, chosen by {@code kind}.
 */
public final class PlaybackAction implements a_2 {
    public final d0_2 playbackState;
    public final int kind;

    public PlaybackAction(d0_2 playbackState, int kind) {
        this.kind = kind;
        this.playbackState = playbackState;
    }

    @Override
    public Object invoke() {
        int capturedKind = kind;
        d0_2 captured0 = playbackState;
        // Kinds 0 and 1 are explicit; kind 2 and any other value fall through to closing the
        // sheet.
        switch (capturedKind) {
            case 0: return PlayerViewNavigationKt$PlayerViewNavigation$3$1$1.openTrackList(captured0);
            case 1: return PlayerViewNavigationKt$PlayerViewNavigation$3$1$2.closeSheetAfterTrack(captured0);
            default: return PlayerViewNavigationKt.closeSheet(captured0);
        }
    }
}
