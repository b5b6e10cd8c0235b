/*
 * Stores two untyped arguments and a flag word, then on invoke casts them to the pair a chosen
 * restart function takes and forwards them with the composer and flags. Selectors 0 to 8 cover
 * option lists, browse items and blocks, an account field, bookmarks and tracks. Every other
 * selector renders DialogLayout inline rather than delegating. For each case, the caller must set
 * the selector to match the types stored in firstArg and secondArg.
 */
package com.dorvevia.ui.components.dialog;

import app.jobs.BookmarkViewModel;

import com.dorvevia.ui.screens.BrowsViewKt;
import com.dorvevia.ui.screens.account.AccountVIewKt;
import com.dorvevia.ui.screens.book.bookmark.BookmarkListViewKt;
import com.dorvevia.ui.screens.book.track.TrackListViewKt;

import app.functional.a_2;
import app.functional.k_2;

import java.util.List;

import layout.DialogLayoutKt;

import mm.h_2;

import mn.u_2;

import app.model.BlockContent;
import app.model.FeaturedBlocks;
import app.model.Genre;

import n0.t_2;

import rm.c0_2;

import app.track.TrackViewProjectionKey;

import z.m0_2;

import z0.o_2;

public final class ScreenContentInvoker implements fn.n_2 {
    public final int selector;
    public final Object firstArg;
    public final Object secondArg;
    public final int changedFlags;

    public ScreenContentInvoker(Object firstArg, Object secondArg, int changedFlags, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Any selector outside 0 to 8 takes the default branch.
        switch (selector) {
            case 0: return DialogsKt.restartOptionList((List) firstArg, (k_2) secondArg, changedFlags, (n0.n_2) composer, (Integer) flags);
            case 1: return BrowsViewKt.restartGenreItem((Genre) firstArg, (a_2) secondArg, changedFlags, (n0.n_2) composer, (Integer) flags);
            case 2: return BrowsViewKt.restartListContent((m0_2) firstArg, (a_2) secondArg, changedFlags, (n0.n_2) composer, (Integer) flags);
            case 3: return BrowsViewKt.restartFeaturedBlocks((FeaturedBlocks) firstArg, (k_2) secondArg, changedFlags, (n0.n_2) composer, (Integer) flags);
            case 4: return BrowsViewKt.restartBlockContent((BlockContent) firstArg, (k_2) secondArg, changedFlags, (n0.n_2) composer, (Integer) flags);
            case 5: return BrowsViewKt.restartBlockList((List) firstArg, (fn.n_2) secondArg, changedFlags, (n0.n_2) composer, (Integer) flags);
            case 6: return AccountVIewKt.restartAccountField((String) firstArg, (String) secondArg, changedFlags, (n0.n_2) composer, (Integer) flags);
            case 7: return BookmarkListViewKt.restartBookmarkList((BookmarkViewModel) firstArg, (a_2) secondArg, changedFlags, (n0.n_2) composer, (Integer) flags);
            case 8: return TrackListViewKt.restartTrackList((TrackViewProjectionKey) firstArg, (k_2) secondArg, changedFlags, (n0.n_2) composer, (Integer) flags);
            // firstArg must be an o_2 and secondArg an fn.o_2 here.
            default:
                o_2 modifier = (o_2) firstArg;
                fn.o_2 content = (fn.o_2) secondArg;
                ((Integer) flags).intValue();
                // Sets bit 0 of changedFlags before passing it through t_2.n; for example,
                // changedFlags 6 becomes 7.
                int $changed = t_2.n(changedFlags | 1);
                u_2[] it = DialogLayoutKt.cache;
                h_2.w(modifier, "$modifier");
                h_2.w(content, "$content");
                DialogLayoutKt.DialogLayout(modifier, content, (n0.n_2) composer, $changed);
                // Returns c0_2.a once DialogLayout returns.
                return c0_2.a;
        }
    }
}
