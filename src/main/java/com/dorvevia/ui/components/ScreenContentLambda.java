/*
 * Captures six arguments for one of three composables and forwards them, with the Composer and
 * changed value, when invoked. The three targets are an outline button, the search home view and
 * the book action buttons. The constructor chosen fixes kind from 0 to 2. Values are spread over
 * five untyped slots, valueA to valueE, plus one typed slot, valueF, and invoke casts each slot
 * back to the type its kind stored.
 */
package com.dorvevia.ui.components;

import app.audiobook.BookProduct;
import app.book.DownloadState;
import app.functional.BinaryFunction;
import app.functional.NullaryFunction;
import app.functional.UnaryFunction;
import graphics.PauseContinuation;
import transform2.ButtonShape;

import com.dorvevia.ui.screens.SearchViewKt;
import com.dorvevia.ui.screens.SearchViewModel;
import com.dorvevia.ui.screens.book.BookAboutViewKt;

import androidx.compose.runtime.Composer;
import runtime.NavigationState;

import style.ButtonColors;

import androidx.compose.ui.Modifier;

public final class ScreenContentLambda implements BinaryFunction {
    // Selects which call invoke() makes.
    public final int kind;
    public final Object valueA;
    public final Object valueB;
    public final Object valueC;
    public final Object valueD;
    public final Object valueE;
    /**
     * Holds a NullaryFunction for all three kinds, so it needs no cast: the click handler for kind
     * 0, onClear for kind 1 and onFirst for kind 2.
     */
    public final NullaryFunction valueF;
    public final int changedBits;
    public final int changedBits2;

    /**
     * Kind 0: text, modifier, colors, pause and shape fill valueA to valueE in parameter order,
     * after onClick in valueF.
     */
    public ScreenContentLambda(NullaryFunction onClick, String text, Modifier modifier, ButtonColors colors, PauseContinuation pause, ButtonShape shape, int changedBits, int changedBits2) {
        kind = 0;
        valueF = onClick;
        valueA = text;
        valueB = modifier;
        valueC = colors;
        valueD = pause;
        valueE = shape;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Kind 1: onClear is the last parameter but lands in valueF, which the target takes sixth,
     * after onChange.
     */
    public ScreenContentLambda(SearchViewModel model, BinaryFunction onResult, NavigationState navigationState, BinaryFunction onSubmit, UnaryFunction onChange, NullaryFunction onClear, int changedBits, int changedBits2) {
        kind = 1;
        valueA = model;
        valueB = onResult;
        valueC = navigationState;
        valueD = onSubmit;
        valueE = onChange;
        valueF = onClear;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Kind 2: onFirst goes to valueF, so the target receives (product, onSelect, onFirst,
     * onSecond, downloadState, onThird), the same order as the constructor.
     */
    public ScreenContentLambda(BookProduct product, UnaryFunction onSelect, NullaryFunction onFirst, NullaryFunction onSecond, DownloadState downloadState, NullaryFunction onThird, int changedBits, int changedBits2) {
        kind = 2;
        valueA = product;
        valueB = onSelect;
        valueF = onFirst;
        valueC = onSecond;
        valueD = downloadState;
        valueE = onThird;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        int kind = this.kind;
        Object valueE = this.valueE;
        Object valueD = this.valueD;
        Object valueC = this.valueC;
        Object valueB = this.valueB;
        Object valueA = this.valueA;
        switch (kind) {
            case 0:
                return ButtonsKt.invokeBSAOutlineButton(valueF, (String) valueA, (Modifier) valueB, (ButtonColors) valueC, (PauseContinuation) valueD, (ButtonShape) valueE, changedBits, changedBits2, (Composer) scope, (Integer) changed);
            case 1:
                return SearchViewKt.showSearchViewHome((SearchViewModel) valueA, (BinaryFunction) valueB, (NavigationState) valueC, (BinaryFunction) valueD, (UnaryFunction) valueE, valueF, changedBits, changedBits2, (Composer) scope, (Integer) changed);
            // Reached for kind 2 and for any value other than 0 and 1.
            default:
                return BookAboutViewKt.invokeActionButtons((BookProduct) valueA, (UnaryFunction) valueB, valueF, (NullaryFunction) valueC, (DownloadState) valueD, (NullaryFunction) valueE, changedBits, changedBits2, (Composer) scope, (Integer) changed);
        }
    }
}
