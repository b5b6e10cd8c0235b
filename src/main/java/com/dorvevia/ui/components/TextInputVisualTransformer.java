/*
 * Implements a by passing the given text straight to maskPassword and returning its j0 result
 * unchanged.
 */
package com.dorvevia.ui.components;

import app.input.j0;
import app.input.m0_2;

public final class TextInputVisualTransformer implements m0_2 {
    @Override
    public final j0 a(b2.e_2 text) {
        return TextInputKt$BSATextInput$4.maskPassword(text);
    }
}
