/*
 * Binds one ToolbarEvent to one of four zero-argument actions chosen by kind, so the action can be
 * passed along as a plain NullaryFunction and run later with that value.
 */
package com.dorvevia.ui.components;

import app.functional.NullaryFunction;

import runtime.ToolbarEvent;

public final class SlideUpSingletonGetter implements NullaryFunction {
    // Selects which call invoke() makes.
    public final int kind;
    /**
     * Passed as the only argument to whichever action kind selects; it is final and never replaced
     * after construction.
     */
    public final ToolbarEvent composer;

    /**
     * The parameters are (composer, kind), the reverse of the field order.
     */
    public SlideUpSingletonGetter(ToolbarEvent composer, int kind) {
        this.kind = kind;
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ToolbarEvent composer = this.composer;
        switch (kind) {
            case 0:
                return ComposableSingletons$SlideUpViewKt$3.dismissSlideUp(composer);
            case 1:
                return ComposableSingletons$SlideUpViewKt$3$2.dismissSlideUp(composer);
            case 2:
                return ComposableSingletons$SlideUpViewKt$3$3.openSlideUp(composer);
            // Any kind other than 0, 1 or 2 calls togglePasswordVisibility on the text input
            // holder instead of a slide-up function.
            default:
                return TextInputKt$BSATextInput$4$3.togglePasswordVisibility(composer);
        }
    }
}
