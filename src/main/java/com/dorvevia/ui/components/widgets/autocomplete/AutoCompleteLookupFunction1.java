/*
 * Routes one-argument keyboard and focus events in the auto-complete inputs. Kind 0 runs a
 * captured zero-argument done action with the c1_2 scope. Any other kind forwards a d1.o_2 value
 * and a captured AutoCompleteScope to the focus handler.
 */
package com.dorvevia.ui.components.widgets.autocomplete;

import d1.o_2;

import e0.c1_2;

import app.functional.a_2;
import app.functional.k_2;

public final /* synthetic */ class AutoCompleteLookupFunction1 implements k_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object captured;

    /**
     * What captured holds depends on kind: an a_2 for kind 0 and an AutoCompleteScope otherwise.
     * It is cast only in invoke, so a mismatch surfaces there.
     */
    public /* synthetic */ AutoCompleteLookupFunction1(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                c1_2 doneActionScope = (c1_2) obj;
                a_2 nullaryFunction = (a_2) this.captured;
                return AutoCompleteFormInputKt$AutoCompleteFormInput$4.runDoneAction(nullaryFunction, doneActionScope);
            default:
                o_2 formValue = (o_2) obj;
                AutoCompleteScope autoCompleteScope = (AutoCompleteScope) this.captured;
                return AutoCompleteLibraryLookupKt$LibraryAutoCompleteInput$1.onFocusChanged(autoCompleteScope, formValue);
        }
    }
}
