package com.dorvevia.ui.screens.book;

/**
 * One-argument lambda that passes {@code holder} and the received value to the lambda chosen by {@code kind}.
 */
public final class AuthorAboutValueThunk implements fn.k_2 {
	public final Object holder;
	public final int kind;

	public AuthorAboutValueThunk (int kind, Object holder) {
		this.kind = kind;
		this.holder = holder;
	}

	@Override
	public final Object invoke (Object value) {
		int kind = this.kind;
		Object holder = this.holder;

		// holder and value must match the chosen case's casts. Kinds other than 0 and 1 expect an
		// fn.n_2 holder and a Long value.
		switch (kind) {
			case 0:
				return AuthorAboutViewKt$AuthorAbout$1$1$1.setSize((n0.f1_2) holder, (o2.k_2) value);
			case 1:
				return AuthorAboutViewKt$AuthorAbout$1$1$1.setSelectedTab((n0.f1_2) holder, (String) value);
			default:
				return NowPlayingViewKt$SleepTimerWidget$2.startTimer((fn.n_2) holder, (Long) value);
		}
	}
}
