/*
 * Holds two untyped arguments and an int for one of five restart functions. invoke casts the pair
 * according to kind and appends composer and changed, so callers must supply holders whose runtime
 * types match the kind they pick.
 */
package com.dorvevia.ui.screens.book;

import app.book.Rating;
import com.dorvevia.ui.viewmodel.NowPlayingMeta;

import app.library.state.ActivePersonState;

/**
 * Composable lambda taking (composer, changed) that restarts one of several screen functions, chosen by {@code kind}.
 */
public final class ScreenArgsThunk implements fn.n_2 {
	public final Object firstArg;
	public final Object secondArg;
	public final int index;
	public final int kind;

	/**
	 * Typed constructor fixed to kind 1 (authorAboutRestart) that takes the callback first; the
	 * general constructor below takes the second argument first.
	 */
	public ScreenArgsThunk (fn.k_2 firstArg, ActivePersonState secondArg, int index) {
		this.kind = 1;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
		this.index = index;
	}

	@Override
	public final Object invoke (Object composer, Object changed) {
		int kind = this.kind;
		int index = this.index;
		Object first = this.firstArg;
		Object second = this.secondArg;

		switch (kind) {
			case 0:
				return AuthorAboutViewKt.authorTextRestart((String) second, (fn.k_2) first, index, (n0.n_2) composer, (Integer) changed);
			case 1:
				return AuthorAboutViewKt.authorAboutRestart((fn.k_2) first, (ActivePersonState) second, index, (n0.n_2) composer, (Integer) changed);
			case 2:
				return BookDetailViewKt.ratingRowRestart((String) second, (Rating) first, index, (n0.n_2) composer, (Integer) changed);
			case 3:
				return BookDetailViewKt.detailRowRestart((String) second, (String) first, index, (n0.n_2) composer, (Integer) changed);
			default:
				return NowPlayingViewKt.nowPlayingMetaRestart((x.a0_2) second, (NowPlayingMeta) first, index, (n0.n_2) composer, (Integer) changed);
		}
	}

	/**
	 * Arguments arrive in the order second, first, index, kind. For kind 0, second must be a
	 * String and first an fn.k_2; for kind 3, both must be Strings.
	 */
	public ScreenArgsThunk (Object secondArg, Object firstArg, int index, int kind) {
		this.kind = kind;
		this.secondArg = secondArg;
		this.firstArg = firstArg;
		this.index = index;
	}
}
