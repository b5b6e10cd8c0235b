/*
 * Routes one Function2 call to one of thirty preview or screen functions, chosen by the integer
 * kind fixed at construction. The instance carries one int, argument. That value goes unchanged to
 * whichever function is chosen, along with the Composer and changed bits that invoke receives.
 * Both fields are final, so an instance can be invoked repeatedly and always reaches the same
 * target.
 */
package com.dorvevia.ui;

import kotlin.jvm.functions.Function2;

import com.dorvevia.ui.components.ButtonsKt;
import com.dorvevia.ui.components.CircleProgressKt;
import com.dorvevia.ui.components.HeaderCoverImageKt;
import com.dorvevia.ui.components.PersistentPlayBarKt;
import com.dorvevia.ui.components.SlideUpViewKt;
import com.dorvevia.ui.components.SortListViewKt;
import com.dorvevia.ui.components.TabMenuKt;
import com.dorvevia.ui.components.TextInputKt;
import com.dorvevia.ui.components.core.CardKt;
import com.dorvevia.ui.components.core.TopAppToolbarKt;
import com.dorvevia.ui.components.core.grid.LoadingCardKt;
import com.dorvevia.ui.components.dialog.DialogsKt;
import com.dorvevia.ui.components.widgets.CabBarKt;
import com.dorvevia.ui.components.widgets.ChipKt;
import com.dorvevia.ui.components.widgets.PlaySpeedWidgetKt;
import com.dorvevia.ui.components.widgets.RadioButtonKt;
import com.dorvevia.ui.components.widgets.SleepTimerWidgetKt;
import com.dorvevia.ui.screens.BrowsViewKt;
import com.dorvevia.ui.screens.LibraryFilterViewKt;

import androidx.compose.runtime.Composer;

public final class DispatchLambda implements Function2 {
    // Selects which call invoke() makes.
    public final int kind;
    /**
     * Passed as the first parameter of every target; the class never reads or changes it in any
     * other way.
     */
    public final int argument;

    /**
     * The parameter order is (argument, kind), the reverse of the field order above. For example,
     * new DispatchLambda(7, 3) stores argument 7 and kind 3, so invoke later calls
     * recomposeCircleProgressIndicatorPreview(7, composer, changedBits).
     */
    public DispatchLambda(int argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        int kind = this.kind;
        int argument = this.argument;
        Composer composer = (Composer) scope;
       // Unboxes the Integer, so a null changed fails here with a NullPointerException.
       int changedBits = (Integer) changed;
        // Kinds 0 to 28 each map to one target. Every other value, including negatives and
        // anything above 28, falls to the default branch.
        switch (kind) {
            case 0:
                return TestAppKt.recomposeTestApp(argument, composer, changedBits);
            case 1:
                return ButtonsKt.invokeButtonPreview(argument, composer, changedBits);
            case 2:
                return ButtonsKt.invokeButtonPreviewDarkMode(argument, composer, changedBits);
            case 3:
                return CircleProgressKt.recomposeCircleProgressIndicatorPreview(argument, composer, changedBits);
            case 4:
                return HeaderCoverImageKt.wrapHeaderCoverImageWithOverlayPreview(argument, composer, changedBits);
            case 5:
                return HeaderCoverImageKt.wrapHeaderCoverImagePreview(argument, composer, changedBits);
            case 6:
                return PersistentPlayBarKt.invokePreviewLambda(argument, composer, changedBits);
            case 7:
                return PersistentPlayBarKt.invokePreviewDarkThemeLambda(argument, composer, changedBits);
            case 8:
                return SlideUpViewKt.invokePreview(argument, composer, changedBits);
            case 9:
                return SortListViewKt.invokeLibrarySortPreview(argument, composer, changedBits);
            case 10:
                return TabMenuKt.invokeTabMenuPreview(argument, composer, changedBits);
            case 11:
                return TextInputKt.recomposeSignInViewPreview(argument, composer, changedBits);
            case 12:
                return CardKt.invokeMyAppCardPreview(argument, composer, changedBits);
            case 13:
                return TopAppToolbarKt.invokeNowPlayingToolbarPreview(argument, composer, changedBits);
            case 14:
                return TopAppToolbarKt.invokeLibraryFiltersTopAppBarPreview(argument, composer, changedBits);
            case 15:
                return TopAppToolbarKt.invokeAccountTopAppBarPreview(argument, composer, changedBits);
            case 16:
                return TopAppToolbarKt.invokeLibraryTopAppBarPreview(argument, composer, changedBits);
            case 17:
                return TopAppToolbarKt.invokeAppToolBarPreview(argument, composer, changedBits);
            case 18:
                return LoadingCardKt.invokeLoadingCard(argument, composer, changedBits);
            case 19:
                return DialogsKt.invokeDefaultPlaybackSpeedOptionsPreview(argument, composer, changedBits);
            case 20:
                return CabBarKt.libraryCabBarPreviewLambda(argument, composer, changedBits);
            case 21:
                return CabBarKt.libraryCabPreviewLambda(argument, composer, changedBits);
            case 22:
                return CabBarKt.bookmarkCabBarPreviewLambda(argument, composer, changedBits);
            case 23:
                return ChipKt.invokePreviewDisabled(argument, composer, changedBits);
            case 24:
                return ChipKt.invokePreviewEnabled(argument, composer, changedBits);
            case 25:
                return PlaySpeedWidgetKt.recomposeWeightedNumberRowPreview(argument, composer, changedBits);
            case 26:
                return RadioButtonKt.invokeMyRadioButtonPreview(argument, composer, changedBits);
            case 27:
                return SleepTimerWidgetKt.invokePreviewLambda(argument, composer, changedBits);
            case 28:
                return BrowsViewKt.invokeLoadingScrollableRow(argument, composer, changedBits);
            // Reached for kind 29 and for any value outside 0..28, such as -1 or 100.
            default:
                return LibraryFilterViewKt.recomposeLibraryFilterViewPreview(argument, composer, changedBits);
        }
    }
}
