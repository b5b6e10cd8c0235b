/*
 * Wraps a NullaryFunction so that running the wrapper goes through one of six click handlers
 * chosen by kind. Each handler receives the wrapped callback as its only argument.
 */
package com.dorvevia.ui.components;

import app.functional.NullaryFunction;

public final class ZeroArgDispatcher implements NullaryFunction {
    // Selects which call invoke() makes.
    public final int kind;
    public final NullaryFunction source;

    /**
     * The parameters are (kind, source); source is stored as given and passed on at each invoke.
     */
    public ZeroArgDispatcher(int kind, NullaryFunction source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        NullaryFunction source = this.source;
        switch (kind) {
            case 0:
                return ButtonsKt.invokeWishlistClick(source);
            case 1:
                return HeaderCoverImageKt.invokeHeaderCoverImageClick(source);
            case 2:
                return HeaderCoverImageKt.invokeImageOverlayInfoClick(source);
            case 3:
                return HeaderCoverImageKt.invokePlaySampleClick(source);
            case 4:
                return HeaderCoverImageKt.invokeInfoButtonClick(source);
            // Reached for kind 5 and for any value outside 0..4.
            default:
                return PersistentPlayBarKt.invokeCallbackLambda(source);
        }
    }
}
