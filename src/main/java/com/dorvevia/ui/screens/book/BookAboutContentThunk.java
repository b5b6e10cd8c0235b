/*
 * Holds fourteen captured arguments for BookAboutViewKt.bookAboutContentRestart and forwards them
 * in their original order, followed by the two invoke arguments, so the restart receives exactly
 * the values seen when the thunk was built.
 */
package com.dorvevia.ui.screens.book;

import app.library.state.ActiveBook;

/**
 * Composable lambda taking (composer, changed) that restarts the book-about content with the captured arguments.
 */
public final class BookAboutContentThunk implements fn.n_2 {
	public final ActiveBook book;
	public final boolean showFlag;
	public final fn.a_2 titleProvider;
	public final fn.k_2 authorCallback;
	public final fn.a_2 subtitleProvider;
	public final fn.k_2 seriesCallback;
	public final fn.a_2 coverProvider;
	public final fn.a_2 loadingProvider;
	public final int flags;
	public final fn.n_2 modifierValue;
	public final boolean expandedFlag;
	public final fn.k_2 expandCallback;
	public final int startIndex;
	public final int endIndex;

	/**
	 * Parameter order matches the order used in the call in invoke. Swapping two arguments of the
	 * same type, such as the fn.a_2 providers or the int fields, still compiles but feeds the
	 * wrong value to the restart.
	 */
	public BookAboutContentThunk (ActiveBook book, boolean showFlag, fn.a_2 titleProvider, fn.k_2 authorCallback, fn.a_2 subtitleProvider, fn.k_2 seriesCallback, fn.a_2 coverProvider, fn.a_2 loadingProvider, int flags, fn.n_2 modifierValue, boolean expandedFlag, fn.k_2 expandCallback, int startIndex, int endIndex) {
		this.book = book;
		this.showFlag = showFlag;
		this.titleProvider = titleProvider;
		this.authorCallback = authorCallback;
		this.subtitleProvider = subtitleProvider;
		this.seriesCallback = seriesCallback;
		this.coverProvider = coverProvider;
		this.loadingProvider = loadingProvider;
		this.flags = flags;
		this.modifierValue = modifierValue;
		this.expandedFlag = expandedFlag;
		this.expandCallback = expandCallback;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}

	@Override
	public final Object invoke (Object primaryCover, Object selectedCover) {
		// primaryCover is cast to n0.n_2 and selectedCover to Integer before the restart runs; an
		// argument of another type throws ClassCastException here.
		return BookAboutViewKt.bookAboutContentRestart (book, showFlag, titleProvider, authorCallback, subtitleProvider, seriesCallback, coverProvider, loadingProvider, flags, modifierValue, expandedFlag, expandCallback, startIndex, endIndex, (n0.n_2) primaryCover, (Integer) selectedCover);
	}
}
