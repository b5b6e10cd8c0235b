/*
 * Captures the arguments of one of six dialog or screen composables and forwards them, with the
 * Composer and changed value given to invoke, to the matching function. Each constructor fixes
 * kind from 0 to 5 and spreads its arguments across four shared slots, valueA to valueD, so the
 * same slot holds a different type for each kind. invoke reads the slots back in the order each
 * target expects. valueD always holds a NullaryFunction, which is why it alone is typed.
 */
package com.dorvevia.ui.components;

import app.book.ReviewId;
import app.functional.BinaryFunction;
import app.functional.NullaryFunction;
import app.functional.UnaryFunction;
import app.library.state.ActiveBookState;
import app.playback2.PlayTime;
import app.workflow.ReviewForm;

import com.dorvevia.ui.components.dialog.DialogsKt;
import com.dorvevia.ui.screens.book.TrackListBookmarkViewPagerKt;
import com.dorvevia.ui.screens.book.review.EditBookReviewViewKt;
import com.dorvevia.ui.screens.diologs.SyncBookDiologKt;
import com.dorvevia.ui.screens.error.GlobalExceptionHandlerKt;
import com.dorvevia.ui.viewmodel.SheetManager;

import androidx.compose.runtime.Composer;

import navigator.NavigatorDestination;

import androidx.compose.ui.Modifier;

public final class ContentLambda implements BinaryFunction {
    // Selects which call invoke() makes.
    public final int kind;
    /**
     * changedBits and changedBits2 go to the target unchanged, in the positions each target
     * expects; the class does no arithmetic on them.
     */
    public final int changedBits;
    /**
     * valueA, valueB and valueC are untyped because their type depends on kind. invoke casts them,
     * and the casts match only because each constructor sets kind together with the values.
     */
    public final Object valueB;
    public final Object valueA;
    public final NullaryFunction valueD;
    public final Object valueC;
    public final int changedBits2;

    /**
     * Kind 0: header image overlay with a Modifier and two Strings, passed as (modifier, title,
     * subtitle, onX).
     */
    public ContentLambda(Modifier modifier, String title, String subtitle, NullaryFunction onX, int changedBits, int changedBits2) {
        kind = 0;
        valueA = modifier;
        valueB = title;
        valueC = subtitle;
        valueD = onX;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Kind 1: custom view dialog. The BinaryFunction content is kept in valueA and passed fourth,
     * after onDismiss.
     */
    public ContentLambda(String title, String message, NullaryFunction onDismiss, BinaryFunction content, int changedBits, int changedBits2) {
        kind = 1;
        valueB = title;
        valueC = message;
        valueD = onDismiss;
        valueA = content;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Kind 2: track list and bookmark pager. onB goes into the typed slot valueD and onC into
     * valueC, so the target receives (state, onA, onB, onC).
     */
    public ContentLambda(ActiveBookState state, UnaryFunction onA, NullaryFunction onB, UnaryFunction onC, int changedBits, int changedBits2) {
        kind = 2;
        valueA = state;
        valueB = onA;
        valueD = onB;
        valueC = onC;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Kind 3: review editor. reviewForm goes to valueC and text to valueB, so the target receives
     * (reviewId, reviewForm, text, onSave).
     */
    public ContentLambda(ReviewId reviewId, ReviewForm reviewForm, String text, NullaryFunction onSave, int changedBits, int changedBits2) {
        kind = 3;
        valueA = reviewId;
        valueC = reviewForm;
        valueB = text;
        valueD = onSave;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Kind 4 is the only constructor taking changedBits first, matching the target, which also
     * takes changedBits as its first parameter. playTime is kept in valueA and onB in valueC.
     */
    public ContentLambda(int changedBits, String text, PlayTime playTime, NullaryFunction onA, NullaryFunction onB, int changedBits2) {
        kind = 4;
        this.changedBits = changedBits;
        valueB = text;
        valueA = playTime;
        valueD = onA;
        valueC = onB;
        this.changedBits2 = changedBits2;
    }

    /**
     * Kind 5: the text, destination and manager fill valueB, valueA and valueC, and are passed
     * back in parameter order.
     */
    public ContentLambda(String text, NavigatorDestination destination, SheetManager manager, NullaryFunction onDismiss, int changedBits, int changedBits2) {
        kind = 5;
        valueB = text;
        valueA = destination;
        valueC = manager;
        valueD = onDismiss;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        int kind = this.kind;
        Object valueC = this.valueC;
        Object valueA = this.valueA;
        Object valueB = this.valueB;
        switch (kind) {
            case 0:
                return HeaderCoverImageKt.wrapImageOverlay((Modifier) valueA, (String) valueB, (String) valueC, valueD, changedBits, changedBits2, (Composer) scope, (Integer) changed);
            case 1:
                return DialogsKt.invokeCustomViewDialog((String) valueB, (String) valueC, valueD, (BinaryFunction) valueA, changedBits, changedBits2, (Composer) scope, (Integer) changed);
            case 2:
                return TrackListBookmarkViewPagerKt.renderTrackListBookmarkViewPager((ActiveBookState) valueA, (UnaryFunction) valueB, valueD, (UnaryFunction) valueC, changedBits, changedBits2, (Composer) scope, (Integer) changed);
            case 3:
                return EditBookReviewViewKt.callEditBookReviewRootView((ReviewId) valueA, (ReviewForm) valueC, (String) valueB, valueD, changedBits, changedBits2, (Composer) scope, (Integer) changed);
            case 4:
                return SyncBookDiologKt.recomposeSyncBookDialog(changedBits, (String) valueB, (PlayTime) valueA, valueD, (NullaryFunction) valueC, changedBits2, (Composer) scope, (Integer) changed);
            // Reached for kind 5 and for any other value not matched above.
            default:
                return GlobalExceptionHandlerKt.updateDownloadLimitReachedDialog((String) valueB, (NavigatorDestination) valueA, (SheetManager) valueC, valueD, changedBits, changedBits2, (Composer) scope, (Integer) changed);
        }
    }
}
