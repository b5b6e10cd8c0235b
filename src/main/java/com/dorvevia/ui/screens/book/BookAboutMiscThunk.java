/*
 * Stores two untyped values and a kind code, and on invoke casts them to the types the selected
 * lambda expects before calling it. Depending on kind, the same pair of fields carries a book and
 * a callback, a view model and a provider, or a review id and a book id.
 */
package com.dorvevia.ui.screens.book;

import app.book.BookProductId;
import app.library.state.ActiveBook;
import app.audiobook.BookProduct;
import app.model.PersonBook;

import app.book.ReviewId;
import app.presenter.CreateReviewViewModel;

/**
 * No-argument lambda that passes both captured values to the lambda chosen by {@code kind}.
 */
public final class BookAboutMiscThunk implements fn.a_2 {
	public final int kind;
	public final Object firstHolder;
	public final Object secondHolder;

	/**
	 * Typed constructor for the bookmark pager case; it fixes kind at 2, which invoke routes to
	 * invokeIfBookPresent.
	 */
	public BookAboutMiscThunk (BookProductId bookId, fn.k_2 callback) {
		this.kind = 2;
		this.firstHolder = bookId;
		this.secondHolder = callback;
	}

	@Override
	public final Object invoke () {
		int kind = this.kind;
		Object first = this.firstHolder;
		Object second = this.secondHolder;

		// Kinds 1 and 4 pass second before first, as the other cases do, so the holder types must
		// match that order.
		switch (kind) {
			case 0:
				return BookAboutViewKt$BookAbout$1$1.playSampleForBook((fn.k_2) second, (ActiveBook) first);
			case 1:
				return BookDetailViewKt$DropDownInformation$3.onItemClick((CreateReviewViewModel) second, (fn.a_2) first);
			case 2:
				return TrackListBookmarkViewPagerKt$TrackListBookmarkViewPager$3$8.invokeIfBookPresent((BookProductId) first, (fn.k_2) second);
			case 3:
				return AuthorAboutViewKt.onAuthorBookSelected((fn.k_2) second, (PersonBook) first);
			case 4:
				return BookAboutViewKt.buildParametersHolder((ReviewId) second, (BookProductId) first);
			case 5:
				return BookAboutViewKt.invokeBasicInfoCallback((fn.k_2) second, (String) first);
			default:
				return BookAboutViewKt.invokeDownloadSelect((fn.k_2) second, (BookProduct) first);
		}
	}

	/**
	 * General constructor. A holder whose type does not match kind fails only later, as a
	 * ClassCastException in invoke; for example, kind 3 needs a PersonBook first and an fn.k_2
	 * second.
	 */
	public BookAboutMiscThunk (Object secondHolder, int kind, Object firstHolder) {
		this.kind = kind;
		this.secondHolder = secondHolder;
		this.firstHolder = firstHolder;
	}
}
