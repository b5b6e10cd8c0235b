/*
 * Holds the full argument list for either an action button or a radio button, and replays it when
 * invoked with a Composer, so the same composable can be called again with identical inputs. The
 * constructor used fixes which one is drawn: the first sets kind 0 for the button, the second kind
 * 1 for the radio. Both calls receive changedBits with its lowest bit set and passed through the
 * Compose runtime helper updateChangedFlags, while changedBits2 goes through unchanged.
 */
package com.dorvevia.ui.components;

import app.functional.BinaryFunction;
import app.functional.NullaryFunction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.RadioButtonColors;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;

import com.dorvevia.ui.components.widgets.RadioButtonKt;
import com.dorvevia.ui.components.widgets.RadioButtonProperties;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ButtonOrRadioLambda implements BinaryFunction {
    // Selects which call invoke() makes.
    public final int kind;
    public final NullaryFunction source;
    /**
     * valueB, valueC and valueD change type with kind. For the button they hold text, colors and
     * shape. For the radio they hold the interaction source, colors and properties.
     */
    public final Object valueB;
    /**
     * Holds the Modifier passed to either constructor.
     */
    public final Modifier state;
    public final Object valueC;
    public final Object valueD;
    /**
     * For the button, flag follows the Modifier and flag2 follows the shape. For the radio, flag
     * is the first argument and flag2 follows the Modifier.
     */
    public final boolean flag;
    public final boolean flag2;
    public final int changedBits;
    public final int changedBits2;

    /**
     * Button constructor. The text, colors and shape are stored as Object in valueB, valueC and
     * valueD, and invoke casts them back.
     */
    public ButtonOrRadioLambda(NullaryFunction source, String text, Modifier modifier, boolean flag, ButtonColors colors, Shape shape, boolean flag2, int changedBits, int changedBits2) {
        kind = 0;
        this.source = source;
        valueB = text;
        state = modifier;
        this.flag = flag;
        valueC = colors;
        valueD = shape;
        this.flag2 = flag2;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Radio constructor. Here flag comes first, before source, unlike in the button constructor.
     */
    public ButtonOrRadioLambda(boolean flag, NullaryFunction source, Modifier state, boolean flag2, MutableInteractionSource interactionSource, RadioButtonColors colors, RadioButtonProperties properties, int changedBits, int changedBits2) {
        kind = 1;
        this.flag = flag;
        this.source = source;
        this.state = state;
        this.flag2 = flag2;
        valueB = interactionSource;
        valueC = colors;
        valueD = properties;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        int kind = this.kind;
        Object valueD = this.valueD;
        Object valueC = this.valueC;
        Object valueB = this.valueB;
        switch (kind) {
            case 0:
                // changedBits | 1 sets the lowest bit before the runtime helper sees it. For
                // example, 0b0100 becomes 0b0101, and an odd value is left unchanged.
                ButtonsKt.BSAActionButton(source, (String) valueB, state, flag, (ButtonColors) valueC, (Shape) valueD, flag2, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), changedBits2);
                return Unit.INSTANCE;
            // Any kind other than 0 takes the radio path, and only the second constructor sets a
            // nonzero kind.
            default:
                RadioButtonKt.BSARadioButton(flag, source, state, flag2, (MutableInteractionSource) valueB, (RadioButtonColors) valueC, (RadioButtonProperties) valueD, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), changedBits2);
                return Unit.INSTANCE;
        }
    }
}
