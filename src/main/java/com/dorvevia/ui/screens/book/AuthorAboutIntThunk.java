/*
 * Packages a person state and an int so a later two-argument call can re-enter one of three
 * AuthorAboutViewKt restart functions; kind is final, so each instance calls the same target every
 * time.
 */
package com.dorvevia.ui.screens.book;

import app.library.state.ActivePersonState;

/**
 * Composable lambda taking (composer, changed) that restarts one of the AuthorAboutViewKt functions for {@code state}.
 */
public final class AuthorAboutIntThunk implements fn.n_2 {
	public final ActivePersonState state;
	public final int index;
	public final int kind;

	public AuthorAboutIntThunk (ActivePersonState state, int index, int kind) {
		this.kind = kind;
		this.state = state;
		this.index = index;
	}

	@Override
	public final Object invoke (Object composer, Object changed) {
		int index = this.index;
		ActivePersonState state = this.state;
		n0.n_2 n = (n0.n_2) composer;
		// Unboxing to int throws NullPointerException when changed is null and ClassCastException
		// when it is not an Integer.
		int intValue = (Integer) changed;

		// Kind 2 and any other value besides 0 and 1, negatives included, fall through to
		// authorBooksRestart.
		switch (kind) {
			case 0:
				return AuthorAboutViewKt.authorHeaderRestart (state, index, n, intValue);
			case 1:
				return AuthorAboutViewKt.authorBioRestart (state, index, n, intValue);
			default:
				return AuthorAboutViewKt.authorBooksRestart (state, index, n, intValue);
		}
	}
}
