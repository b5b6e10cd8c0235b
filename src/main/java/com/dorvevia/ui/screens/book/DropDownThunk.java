package com.dorvevia.ui.screens.book;

import app.presenter.CreateReviewViewModel;

/**
 * No-argument lambda that passes {@code holder} to the lambda chosen by {@code kind}.
 */
public final class DropDownThunk implements fn.a_2 {
	public final Object holder;
	public final int kind;

	public DropDownThunk (int kind, Object holder) {
		this.kind = kind;
		this.holder = holder;
	}

	@Override
	public final Object invoke () {
		// Kind 0 needs a CreateReviewViewModel holder, and every other kind needs an fn.n_2.
		switch (kind) {
			case 0:
				return BookDetailViewKt$DropDownInformation$3.onDismissRequest((CreateReviewViewModel) holder);
			default:
				return NowPlayingViewKt$SleepTimerWidget$2.startOpenEndedTimer((fn.n_2) holder);
		}
	}
}
