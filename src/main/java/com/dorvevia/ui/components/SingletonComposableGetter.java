/*
 * Provides zero-argument callbacks backed by static functions, one per kind, so a single class can
 * stand in for many fixed callbacks. Kinds 0 to 6 and kinds 7 to 14 call same-named handlers on
 * two different holder classes, and the second set adds onThirdSignInClick. Kinds 15 and 16 return
 * the default button colors and gradient, and kind 17 calls unitAction. Any other value calls
 * noOpAction.
 */
package com.dorvevia.ui.components;

import app.functional.NullaryFunction;

public final class SingletonComposableGetter implements NullaryFunction {
    // Selects which call invoke() makes.
    public final int kind;

    public SingletonComposableGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ComposableSingletons$ButtonsKt$1.onLogOutClick();
            case 1:
                return ComposableSingletons$ButtonsKt$1.onPlayNowClick();
            case 2:
                return ComposableSingletons$ButtonsKt$1.onBuyClick();
            case 3:
                return ComposableSingletons$ButtonsKt$1.onRentClick();
            case 4:
                return ComposableSingletons$ButtonsKt$1.onSignInClick();
            case 5:
                return ComposableSingletons$ButtonsKt$1.onWishlistClick();
            case 6:
                return ComposableSingletons$ButtonsKt$1.onSecondSignInClick();
            case 7:
                return ComposableSingletons$ButtonsKt$2.onLogOutClick();
            case 8:
                return ComposableSingletons$ButtonsKt$2.onPlayNowClick();
            case 9:
                return ComposableSingletons$ButtonsKt$2.onBuyClick();
            case 10:
                return ComposableSingletons$ButtonsKt$2.onRentClick();
            case 11:
                return ComposableSingletons$ButtonsKt$2.onSignInClick();
            case 12:
                return ComposableSingletons$ButtonsKt$2.onWishlistClick();
            case 13:
                return ComposableSingletons$ButtonsKt$2.onSecondSignInClick();
            case 14:
                return ComposableSingletons$ButtonsKt$2.onThirdSignInClick();
            case 15:
                return ButtonsKt.getDefaultButtonColors();
            case 16:
                return ButtonsKt.getDefaultButtonGradient();
            case 17:
                return PersistentPlayBarKt.unitAction();
            // Reached for kind 18 and for any value outside 0..17, including negatives.
            default:
                return SlideUpViewKt.noOpAction();
        }
    }
}
