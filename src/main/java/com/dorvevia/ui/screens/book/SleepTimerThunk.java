/*
 * Hands one captured holder to one of six lambdas picked by kind. Every case receives the same
 * holder with no cast, so kind alone decides the effect.
 */
package com.dorvevia.ui.screens.book;

/**
 * No-argument lambda that passes {@code holder} to the lambda chosen by {@code kind}.
 */
public final class SleepTimerThunk implements fn.a_2 {
	public final n0.f1_2 holder;
	public final int kind;

	public SleepTimerThunk (n0.f1_2 holder, int kind) {
		this.kind = kind;
		this.holder = holder;
	}

	@Override
	public final Object invoke () {
		switch (kind) {
			case 0:
				return NowPlayingViewKt$SleepTimerWidget$2.dismissPicker (holder);
			case 1:
				return BookAboutViewKt.invokeSeriesToggleOn (holder);
			case 2:
				return BookAboutViewKt.invokeSeriesToggleOff (holder);
			case 3:
				return BookDetailViewKt.invokeToolbarAction (holder);
			case 4:
				return NowPlayingViewKt.closeSleepTimerWidget (holder);
			// Kind 5 and any other unlisted value reach toggleImageOverlay.
			default:
				return NowPlayingViewKt.toggleImageOverlay (holder);
		}
	}
}
