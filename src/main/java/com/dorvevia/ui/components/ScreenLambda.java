/*
 * Stores five arguments and two changed-bit ints for one of five composables, and calls it when
 * invoked with a Composer. The targets are a download button, a track or bookmark row, the app
 * toolbar manager, the library filter view and the in-library actions. Each of the five
 * constructors fixes its own kind, and they appear in the order 2, 3, 4, 0, 1 rather than by
 * number. The slots valueA to valueE are untyped and reused, so a slot's type depends on kind.
 * invoke casts each slot back, and the casts line up only because kind and the values are set
 * together.
 */
package com.dorvevia.ui.components;

import app.audiobook.BookProduct;
import app.book.DownloadState;
import app.bookinfo.BookWithUserBookSource;
import app.functional.BinaryFunction;
import app.functional.NullaryFunction;
import app.functional.QuaternaryFunction;
import app.functional.UnaryFunction;
import graphics.PauseContinuation;
import app.library.LibraryFilters;
import app.playback2.PlayTime;
import app.presenter.BookActions;
import transform2.ButtonShape;

import com.dorvevia.ui.navigation.AppToolbarManagerKt;
import com.dorvevia.ui.navigation.LeafScreen;
import com.dorvevia.ui.screens.LibraryFilterViewKt;
import com.dorvevia.ui.screens.book.BookAboutViewKt;

import tracks.TrackItem;

import androidx.compose.runtime.Composer;

import navigator.NavigatorContext;

import androidx.compose.ui.Modifier;

public final class ScreenLambda implements BinaryFunction {
    // Selects which call invoke() makes.
    public final int kind;
    public final Object valueA;
    public final Object valueB;
    public final Object valueC;
    public final Object valueD;
    public final Object valueE;
    public final int changedBits;
    public final int changedBits2;

    /**
     * Kind 2 fills valueA to valueE in parameter order, and the toolbar target takes them in that
     * same order.
     */
    public ScreenLambda(LeafScreen screen, Modifier modifier, BookActions actions, BookWithUserBookSource source, NavigatorContext context, int changedBits, int changedBits2) {
        kind = 2;
        valueA = screen;
        valueB = modifier;
        valueC = actions;
        valueD = source;
        valueE = context;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Kind 3 scatters its arguments: filters to valueB, playTime to valueD, onSelect to valueE,
     * content to valueC and onClick to valueA. invoke reads them as (B, D, E, C, A), which
     * restores the original order.
     */
    public ScreenLambda(LibraryFilters filters, PlayTime playTime, UnaryFunction onSelect, BinaryFunction content, NullaryFunction onClick, int changedBits, int changedBits2) {
        kind = 3;
        valueB = filters;
        valueD = playTime;
        valueE = onSelect;
        valueC = content;
        valueA = onClick;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Kind 4 keeps product in valueC, which is read first, with onFirst in valueA, onSecond in
     * valueD and downloadState in valueE.
     */
    public ScreenLambda(BookProduct product, UnaryFunction onSelect, NullaryFunction onFirst, NullaryFunction onSecond, DownloadState downloadState, int changedBits, int changedBits2) {
        kind = 4;
        valueC = product;
        valueB = onSelect;
        valueA = onFirst;
        valueD = onSecond;
        valueE = downloadState;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Kind 0 puts content in valueC and modifier in valueB, and the download button receives
     * (onClick, content, modifier, shape, pause).
     */
    public ScreenLambda(NullaryFunction onClick, BinaryFunction content, Modifier modifier, ButtonShape shape, PauseContinuation pause, int changedBits, int changedBits2) {
        kind = 0;
        valueA = onClick;
        valueC = content;
        valueB = modifier;
        valueD = shape;
        valueE = pause;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Kind 1 puts onTap and onBookmarkTap in valueC and valueD and modifier in valueB, and invoke
     * passes (track, onTap, onBookmarkTap, modifier, callback).
     */
    public ScreenLambda(TrackItem track, UnaryFunction onTap, UnaryFunction onBookmarkTap, Modifier modifier, QuaternaryFunction callback, int changedBits, int changedBits2) {
        kind = 1;
        valueA = track;
        valueC = onTap;
        valueD = onBookmarkTap;
        valueB = modifier;
        valueE = callback;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        int kind = this.kind;
        Object valueE = this.valueE;
        Object valueD = this.valueD;
        Object valueA = this.valueA;
        Object valueB = this.valueB;
        Object valueC = this.valueC;
        switch (kind) {
            case 0:
                return ButtonsKt.invokeBSADownloadButton((NullaryFunction) valueA, (BinaryFunction) valueC, (Modifier) valueB, (ButtonShape) valueD, (PauseContinuation) valueE, changedBits, changedBits2, (Composer) scope, (Integer) changed);
            case 1:
                return TrackBookmarkRowKt.redrawTrackOrBookmarkRow((TrackItem) valueA, (UnaryFunction) valueC, (UnaryFunction) valueD, (Modifier) valueB, (QuaternaryFunction) valueE, changedBits, changedBits2, (Composer) scope, (Integer) changed);
            case 2:
                return AppToolbarManagerKt.recomposeAppToolbarManager((LeafScreen) valueA, (Modifier) valueB, (BookActions) valueC, (BookWithUserBookSource) valueD, (NavigatorContext) valueE, changedBits, changedBits2, (Composer) scope, (Integer) changed);
            case 3:
                return LibraryFilterViewKt.recomposeLibraryFilterView((LibraryFilters) valueB, (PlayTime) valueD, (UnaryFunction) valueE, (BinaryFunction) valueC, (NullaryFunction) valueA, changedBits, changedBits2, (Composer) scope, (Integer) changed);
            // Reached for kind 4 and for any value not matched above.
            default:
                return BookAboutViewKt.invokeInLibraryActions((BookProduct) valueC, (UnaryFunction) valueB, (NullaryFunction) valueA, (NullaryFunction) valueD, (DownloadState) valueE, changedBits, changedBits2, (Composer) scope, (Integer) changed);
        }
    }
}
