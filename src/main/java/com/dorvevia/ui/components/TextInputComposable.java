/*
 * Holds every argument of a text-input call so that call can be replayed later with a fresh
 * composer and flags. Each constructor tags the instance with kind 1 or kind 0. The invoke method
 * uses that tag to pick the matching TextInputKt function. The input field carries a b0_2 value or
 * a String, depending on which constructor ran.
 */
package com.dorvevia.ui.components;

import e0.d1_2;
import e0.e1_2;

import app.input.b0_2;

import z0.o_2;

public final class TextInputComposable implements fn.n_2 {
    public final int kind;
    /**
     * Typed as Object because it holds a b0_2 for kind 1 and a String for kind 0. invoke casts it
     * back, so the cast only holds while kind matches the constructor that filled it.
     */
    public final Object input;
    public final fn.k_2 onValueChange;
    public final o_2 modifier;
    public final String text;
    public final boolean enabled;
    public final fn.n_2 trailingIcon;
    public final boolean isError;
    public final e1_2 keyboardOptions;
    public final d1_2 keyboardActions;
    public final boolean singleLine;
    public final int changed;
    public final int defaults;

    public TextInputComposable(b0_2 input, fn.k_2 onValueChange, o_2 modifier, String text, boolean enabled,
            fn.n_2 trailingIcon, boolean isError, e1_2 keyboardOptions, d1_2 keyboardActions, boolean singleLine,
            int changed, int defaults) {
        kind = 1;
        this.input = input;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Object input = this.input;
        switch (kind) {
            case 0:
                return TextInputKt.recomposeWithText(text, onValueChange, modifier, (String) input, enabled, trailingIcon, isError, keyboardOptions, keyboardActions, singleLine, changed, defaults, (n0.n_2) composer, (Integer) flags);
            default:
                // Any kind other than 0 lands here, and kind 1 is the only other value the
                // constructors set. Note that text and input swap argument positions compared with
                // the kind-0 branch.
                return TextInputKt.recomposeWithFieldValue((b0_2) input, onValueChange, modifier, text, enabled, trailingIcon, isError, keyboardOptions, keyboardActions, singleLine, changed, defaults, (n0.n_2) composer, (Integer) flags);
        }
    }

    public TextInputComposable(String text, fn.k_2 onValueChange, o_2 modifier, String input, boolean enabled,
            fn.n_2 trailingIcon, boolean isError, e1_2 keyboardOptions, d1_2 keyboardActions, boolean singleLine,
            int changed, int defaults) {
        // For kind 0, the String text goes to the first slot of recomposeWithText and the String
        // input to the fourth. This reverses how the other constructor passes its b0_2 value and
        // text.
        kind = 0;
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.input = input;
        this.enabled = enabled;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.changed = changed;
        this.defaults = defaults;
    }
}
