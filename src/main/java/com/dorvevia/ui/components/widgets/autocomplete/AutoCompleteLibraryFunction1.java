/*
 * Handles a library picked from the auto-complete list. It passes the captured selection callback,
 * scope, Android View and f1_2 value, with the chosen LibraryAutoComplete, to selectLibrary.
 */
package com.dorvevia.ui.components.widgets.autocomplete;

import android.view.View;

import app.functional.k_2;

import n0.f1_2;

public final /* synthetic */ class AutoCompleteLibraryFunction1 implements k_2 {
    public final /* synthetic */ f1_2 composer;
    public final /* synthetic */ k_2 onLibrarySelected;
    public final /* synthetic */ AutoCompleteScope scope;
    public final /* synthetic */ View view;

    /**
     * The f1_2 parameter is stored in the field named composer, and invoke reads it back as
     * toolbarEvent. Both names refer to the same value.
     */
    public /* synthetic */ AutoCompleteLibraryFunction1(AutoCompleteScope autoCompleteScope, k_2 onLibrarySelected, View view, f1_2 toolbarEvent) {
        this.onLibrarySelected = onLibrarySelected;
        this.scope = autoCompleteScope;
        this.view = view;
        this.composer = toolbarEvent;
    }

    @Override
    public final Object invoke(Object obj) {
        k_2 unaryFunction = this.onLibrarySelected;
        AutoCompleteScope autoCompleteScope = this.scope;
        View view = this.view;
        f1_2 toolbarEvent = this.composer;
        // The argument must be a LibraryAutoComplete or null. Any other type throws
        // ClassCastException before selectLibrary runs.
        LibraryAutoComplete libraryAutoComplete = (LibraryAutoComplete) obj;
        return AutoCompleteLibraryLookupKt$LibraryAutoCompleteInput$1.selectLibrary(unaryFunction, autoCompleteScope, view, toolbarEvent, libraryAutoComplete);
    }
}
