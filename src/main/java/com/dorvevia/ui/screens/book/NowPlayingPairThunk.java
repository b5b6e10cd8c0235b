package com.dorvevia.ui.screens.book;

/**
 * No-argument lambda that passes both captured state holders to the now-playing lambda chosen by {@code kind}.
 */
public final class NowPlayingPairThunk implements fn.a_2 {
	public final n0.f1_2 firstHolder;
	public final n0.f1_2 secondHolder;
	public final int kind;

	public NowPlayingPairThunk (n0.f1_2 firstHolder, n0.f1_2 secondHolder, int kind) {
		this.kind = kind;
		this.firstHolder = firstHolder;
		this.secondHolder = secondHolder;
	}

	@Override
	public final Object invoke () {
		int kind = this.kind;
		n0.f1_2 second = this.secondHolder;
		n0.f1_2 first = this.firstHolder;

		// Kind 0 calls openSleepTimerWidget and any other value calls openPlaySpeedWidget, with
		// both holders in the same order.
		switch (kind) {
			case 0:
				return NowPlayingViewKt$NowPlayingView$17.openSleepTimerWidget (first, second);
			default:
				return NowPlayingViewKt$NowPlayingView$17.openPlaySpeedWidget (first, second);
		}
	}
}
