/*
 * Binds a ToolbarEvent and forwards a single argument with it to a text-change handler (kind 0) or
 * a tab-selection handler (any other kind).
 */
package com.dorvevia.ui.components;

import app.functional.UnaryFunction;
import input.TextInputValue;

import runtime.ToolbarEvent;

public final class TextInputLambda implements UnaryFunction {
    // Selects which call invoke() makes.
    public final int kind;
    public final ToolbarEvent composer;

    public TextInputLambda(ToolbarEvent composer, int kind) {
        this.kind = kind;
        this.composer = composer;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        ToolbarEvent composer = this.composer;
        switch (kind) {
            case 0:
                return ComposableSingletons$TextInputKt$2.onTextChanged(composer, (TextInputValue) argument);
            default:
                return TabMenuKt$TabMenuPreview$1.setActiveTab(composer, (Integer) argument);
        }
    }
}
