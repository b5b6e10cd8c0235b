package com.dorvevia.ui.screens.book;

/**
 * No-argument lambda that hands {@code callback} to one of the AuthorAboutViewKt lambdas, chosen by {@code kind}.
 */
public final class AuthorAboutThunk implements fn.a_2 {
	public final fn.k_2 callback;
	public final int kind;

	public AuthorAboutThunk (fn.k_2 callback, int kind) {
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public final Object invoke () {
		int kind = this.kind;
		fn.k_2 callback = this.callback;

		// Any kind other than 0, including a negative one, falls through to onAuthorCleared.
		switch (kind) {
			case 0:
				return AuthorAboutViewKt.onAuthorSelected (callback);
			default:
				return AuthorAboutViewKt.onAuthorCleared (callback);
		}
	}
}
