/*
 * Links the auto-complete box and the library lookup input. Kind 0 builds list items from a scope
 * that must be an AutoCompleteState, a captured o_2 and the a0_2 argument. Any other kind reports
 * a String query change together with a captured f1_2.
 */
package com.dorvevia.ui.components.widgets.autocomplete;

import app.functional.k_2;
import app.functional.o_2;

import n0.f1_2;

import y.a0_2;

public final /* synthetic */ class AutoCompleteFunction1 implements k_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ AutoCompleteScope scope;
    public final /* synthetic */ Object captured;

    public /* synthetic */ AutoCompleteFunction1(AutoCompleteScope autoCompleteScope, Object captured, int kind) {
        this.kind = kind;
        this.scope = autoCompleteScope;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        AutoCompleteScope autoCompleteScope = this.scope;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                // The scope is downcast to AutoCompleteState only here, so a kind 0 instance built
                // with another AutoCompleteScope fails when invoke runs, not at construction.
                return AutoCompleteBoxKt$AutoCompleteBox$1$1.buildItems((AutoCompleteState) autoCompleteScope, (o_2) captured, (a0_2) obj);
            default:
                return AutoCompleteLibraryLookupKt$LibraryAutoCompleteInput$1.onQueryChanged(autoCompleteScope, (f1_2) captured, (String) obj);
        }
    }
}
