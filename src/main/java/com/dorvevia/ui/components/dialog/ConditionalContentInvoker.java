/*
 * Holds the arguments for one of two restart-style calls in untyped Object fields, with each
 * constructor fixing the selector to match the argument shapes it accepts. invoke then casts the
 * fields back and forwards them, with the enabled flag, both flag words, the composer and the
 * flags, to DialogsKt or AuthorAboutViewKt.
 */
package com.dorvevia.ui.components.dialog;

import com.dorvevia.ui.screens.book.AuthorAboutViewKt;

import app.functional.a_2;
import app.functional.k_2;
import app.functional.n_2;

import app.model.PersonBook;

public final class ConditionalContentInvoker implements n_2 {
    public final int selector;
    public final Object firstArg;
    public final Object secondArg;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Sets selector 1, so invoke later casts firstArg to k_2 and secondArg to PersonBook for
     * AuthorAboutViewKt.
     */
    public ConditionalContentInvoker(k_2 firstArg, PersonBook secondArg, boolean enabled, int changedFlags, int defaultFlags) {
        this.selector = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Sets selector 0, so firstArg must be the String and secondArg the a_2 that invoke's case 0
     * casts them to.
     */
    public ConditionalContentInvoker(String firstArg, boolean enabled, a_2 secondArg, int changedFlags, int defaultFlags) {
        this.selector = 0;
        this.firstArg = firstArg;
        this.enabled = enabled;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The casts are only valid because each constructor set the matching selector, so the
        // selector field and the field types must stay paired.
        switch (selector) {
            case 0: return DialogsKt.restartDialogButton((String) firstArg, enabled, (a_2) secondArg, changedFlags, defaultFlags, (n0.n_2) composer, (Integer) flags);
            default: return AuthorAboutViewKt.restartAuthorBook((k_2) firstArg, (PersonBook) secondArg, enabled, changedFlags, defaultFlags, (n0.n_2) composer, (Integer) flags);
        }
    }
}
