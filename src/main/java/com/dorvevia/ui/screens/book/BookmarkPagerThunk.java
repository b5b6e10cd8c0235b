package com.dorvevia.ui.screens.book;

import app.book.BookProductId;

/**
 * No-argument lambda that passes {@code holder} to the pager lambda chosen by {@code kind}.
 */
public final class BookmarkPagerThunk implements fn.a_2 {
	public final BookProductId holder;
	public final int kind;

	public BookmarkPagerThunk (BookProductId holder, int kind) {
		this.kind = kind;
		this.holder = holder;
	}

	@Override
	public final Object invoke () {
		// Kind 0 calls bookParameters, and every other kind calls bookProductParameters with the
		// same id.
		switch (kind) {
			case 0:
				return TrackListBookmarkViewPagerKt.bookParameters (holder);
			default:
				return TrackListBookmarkViewPagerKt.bookProductParameters (holder);
		}
	}
}
