/*
 * Defers one of two zero-argument actions of the auto-complete inputs. Kind 0 runs the clear-click
 * helper with a captured function, and any other kind clears focus from a captured Android View.
 */
package com.dorvevia.ui.components.widgets.autocomplete;

import android.view.View;

import app.functional.a_2;

public final /* synthetic */ class AutoCompleteViewFunction0 implements a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object captured;

    public /* synthetic */ AutoCompleteViewFunction0(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.captured;
        switch (kind) {
            case 0:
                a_2 nullaryFunction = (a_2) obj;
                return AutoCompleteFormInputKt$AutoCompleteFormInput$4$5.runClearClick(nullaryFunction);
            default:
                // A capture that is not a View is only detected when invoke runs, as a
                // ClassCastException.
                return AutoCompleteLibraryLookupKt$LibraryAutoCompleteInput$1.clearFocus((View) obj);
        }
    }
}
