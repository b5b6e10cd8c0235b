/*
 * Holds a click callback, a Modifier and a flag, and on invoke draws either a wishlist button
 * (kind 0) or a play-sample button (kind 1) with them. The two constructors take the same values
 * in different orders, and the order alone picks the kind.
 */
package com.dorvevia.ui.components;

import app.functional.BinaryFunction;
import app.functional.NullaryFunction;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ParamComposableLambda implements BinaryFunction {
    // Selects which call invoke() makes.
    public final int kind;
    /**
     * The callback handed to whichever button is drawn.
     */
    public final NullaryFunction source;
    public final Modifier state;
    public final boolean flag;
    public final int changedBits;
    public final int changedBits2;

    public ParamComposableLambda(NullaryFunction source, Modifier state, boolean flag, int changedBits, int changedBits2) {
        kind = 0;
        this.source = source;
        this.state = state;
        this.flag = flag;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Same fields as the first constructor, with the flag moved first; this order produces kind 1.
     */
    public ParamComposableLambda(boolean flag, Modifier state, NullaryFunction source, int changedBits, int changedBits2) {
        kind = 1;
        this.flag = flag;
        this.state = state;
        this.source = source;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        // Both branches pass the fields in the same order, so only the target differs. Any nonzero
        // kind reaches the play-sample call.
        switch (kind) {
            case 0: {
                return ButtonsKt.invokeAddToWishlistButton(source, state, flag, changedBits, changedBits2, (Composer) scope, (Integer) changed);
            }
            default: {
                boolean flag = this.flag;
                Modifier state = this.state;
                return HeaderCoverImageKt.wrapPlaySampleButton(source, state, flag, changedBits, changedBits2, (Composer) scope, (Integer) changed);
            }
        }
    }
}
