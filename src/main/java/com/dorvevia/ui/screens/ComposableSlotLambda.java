/*
 * Dispatches a two-argument call to one of nineteen static functions in the screen view classes,
 * chosen by an integer captured at construction. invoke casts its first argument to n0.n_2 and
 * unboxes the second. It passes both on after the captured $changed value. Both fields are final,
 * so repeated calls on one instance always reach the same target with the same leading value.
 */
package com.dorvevia.ui.screens;

import com.dorvevia.ui.screens.account.AccountVIewKt;
import com.dorvevia.ui.screens.account.CreateAccountViewKt;
import com.dorvevia.ui.screens.account.ResetPasswordViewKt;
import com.dorvevia.ui.screens.account.SettingsViewKt;
import com.dorvevia.ui.screens.account.SignInViewKt;
import com.dorvevia.ui.screens.account.UserStatViewKt;
import com.dorvevia.ui.screens.book.AuthorAboutViewKt;
import com.dorvevia.ui.screens.book.BookAboutViewKt;
import com.dorvevia.ui.screens.book.NowPlayingViewKt;
import com.dorvevia.ui.screens.book.bookmark.BookmarkListViewKt;
import com.dorvevia.ui.screens.book.review.EditBookReviewViewKt;
import com.dorvevia.ui.screens.dialogs.AddNoteDialogKt;
import com.dorvevia.ui.screens.diologs.WelcomeDialogKt;

public final class ComposableSlotLambda implements fn.n_2 {
    /**
     * Selects the target in invoke. Each value from 0 through 17 maps to its own function. Every
     * other value, including 18 and negatives, falls to the WelcomeDialogKt call in the default
     * branch.
     */
    public final int $classId;
    /**
     * Passed unchanged as the first argument of whichever function is selected.
     */
    public final int $changed;

    /**
     * The argument order is the reverse of the field order: the first int becomes $changed and the
     * second $classId. So new ComposableSlotLambda(5, 2) later calls
     * SearchViewKt.previewSearchActive(5, composer, n).
     */
    public ComposableSlotLambda(int i, int i2) {
        this.$classId = i2;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$classId;
        int i2 = this.$changed;
        n0.n_2 composer = (n0.n_2) obj;
        // Unboxing here means a null second argument throws NullPointerException, and a
        // non-Integer throws ClassCastException, before any target runs.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return LibraryViewKt.recomposeDarkPreview(i2, composer, intValue);
            case 1:
                return LibraryViewKt.recomposeLibraryPreview(i2, composer, intValue);
            case 2:
                return SearchViewKt.previewSearchActive(i2, composer, intValue);
            case 3:
                return AccountVIewKt.recomposeAccountLoggedOutPreview(i2, composer, intValue);
            case 4:
                return AccountVIewKt.recomposeAccountViewPreview(i2, composer, intValue);
            case 5:
                return CreateAccountViewKt.createAccountViewPreviewRestart(i2, composer, intValue);
            case 6:
                return ResetPasswordViewKt.invokeResetPasswordPreview(i2, composer, intValue);
            case 7:
                return SettingsViewKt.previewSettingsView(i2, composer, intValue);
            case 8:
                return SignInViewKt.invokeSignInViewPreview(i2, composer, intValue);
            case 9:
                return UserStatViewKt.composeUserStatsPreview(i2, composer, intValue);
            case 10:
                return AuthorAboutViewKt.invokeAuthorAboutPreviewLambda(i2, composer, intValue);
            case 11:
                return BookAboutViewKt.invokeBookLongDescriptionPreview(i2, composer, intValue);
            case 12:
                return BookAboutViewKt.invokeBookAboutLoading(i2, composer, intValue);
            case 13:
                return NowPlayingViewKt.nowPlayingViewPreview(i2, composer, intValue);
            case 14:
                return BookmarkListViewKt.restartBookmarkListViewPreview(i2, composer, intValue);
            case 15:
                return EditBookReviewViewKt.callEditBookReviewLightPreview(i2, composer, intValue);
            case 16:
                return EditBookReviewViewKt.callEditBookReviewDarkPreview(i2, composer, intValue);
            case 17:
                return AddNoteDialogKt.invokeDefaultPreview(i2, composer, intValue);
            // Because this is the default rather than a case 18, an out-of-range id still calls
            // WelcomeDialogKt instead of throwing.
            default:
                return WelcomeDialogKt.recomposeWelcomeDialogBodyPreview(i2, composer, intValue);
        }
    }
}
