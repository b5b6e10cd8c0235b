package com.dorvevia.ui.screens.book;

import app.jobs.BookmarkViewModel;

/**
 * No-argument lambda that passes the view model to the bookmark lambda chosen by {@code kind}.
 */
public final class TrackListThunk implements fn.a_2 {
	public final BookmarkViewModel holder;
	public final int kind;

	public TrackListThunk (BookmarkViewModel holder, int kind) {
		this.kind = kind;
		this.holder = holder;
	}

	@Override
	public final Object invoke () {
		// Kinds 0 and 1 clear or select, and any other value, including a negative one, reaches
		// deleteSelectedBookmarks.
		switch (kind) {
			case 0:
				return TrackListBookmarkViewPagerKt.clearSelection (holder);
			case 1:
				return TrackListBookmarkViewPagerKt.selectAllBookmarks (holder);
			default:
				return TrackListBookmarkViewPagerKt.deleteSelectedBookmarks (holder);
		}
	}
}
