/*
 * Wraps a captured one-argument callback so the auto-complete form can forward either a d1.o_2
 * form value (kind 0) or a String query (any other kind) to it through the matching helper.
 */
package com.dorvevia.ui.components.widgets.autocomplete;

import d1.o_2;

import app.functional.k_2;

public final /* synthetic */ class AutoCompleteFormFunction1 implements k_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ k_2 callback;

    public /* synthetic */ AutoCompleteFormFunction1(k_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                o_2 formValue = (o_2) obj;
                return AutoCompleteFormInputKt$AutoCompleteFormInput$4.forwardValueChange(this.callback, formValue);
            default:
                // A cast of null succeeds, so a null query reaches forwardQuery unchanged.
                String str = (String) obj;
                return AutoCompleteFormInputKt$AutoCompleteFormInput$4.forwardQuery(this.callback, str);
        }
    }
}
