/*
 * Wraps one no-argument callback so it can be handed on through a view function picked by kind.
 * Kind 4 and any value outside 0 to 3 reach onBookmarkListAction.
 */
package com.dorvevia.ui.screens.book;

/**
 * No-argument lambda that hands {@code nestedCallback} to one of several view lambdas, chosen by {@code kind}.
 */
public final class BookAboutNestedThunk implements fn.a_2 {
	public final fn.a_2 nestedCallback;
	public final int kind;

	/**
	 * This constructor takes kind first, unlike several sibling thunks that take it last.
	 */
	public BookAboutNestedThunk (int kind, fn.a_2 nestedCallback) {
		this.kind = kind;
		this.nestedCallback = nestedCallback;
	}

	@Override
	public final Object invoke () {
		int kind = this.kind;
		fn.a_2 nestedCallback = this.nestedCallback;

		switch (kind) {
			case 0:
				return AuthorAboutViewKt.onAuthorDismiss (nestedCallback);
			case 1:
				return BookAboutViewKt.onBookAboutConfirm (nestedCallback);
			case 2:
				return BookAboutViewKt.onBookAboutDismiss (nestedCallback);
			case 3:
				return TrackListBookmarkViewPagerKt.onTrackListAction (nestedCallback);
			default:
				return TrackListBookmarkViewPagerKt.onBookmarkListAction (nestedCallback);
		}
	}
}
