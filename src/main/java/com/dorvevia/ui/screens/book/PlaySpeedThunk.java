/*
 * Bundles a callback, a WeightEntryState and a holder for one of two play-speed completion
 * lambdas. Both kinds receive the same three values in the same order, so kind only chooses
 * between confirmPlaySpeed (0) and playSpeedDone (any other value).
 */
package com.dorvevia.ui.screens.book;

import com.dorvevia.ui.components.widgets.WeightEntryState;

/**
 * No-argument lambda that passes the callback, entry state and holder to the play-speed lambda chosen by {@code kind}.
 */
public final class PlaySpeedThunk implements fn.a_2 {
	public final fn.k_2 callback;
	public final WeightEntryState onPlaySpeedDone;
	public final n0.f1_2 holder;
	public final int kind;

	public PlaySpeedThunk (fn.k_2 callback, WeightEntryState onPlaySpeedDone, n0.f1_2 holder, int kind) {
		this.kind = kind;
		this.callback = callback;
		this.onPlaySpeedDone = onPlaySpeedDone;
		this.holder = holder;
	}

	@Override
	public final Object invoke () {
		int kind = this.kind;
		fn.k_2 callback = this.callback;
		n0.f1_2 holder = this.holder;
		// The field onPlaySpeedDone holds the entry state, not a callback.
		WeightEntryState weightState = this.onPlaySpeedDone;

		switch (kind) {
			case 0:
				return NowPlayingViewKt$PlaySpeedWidget$2.confirmPlaySpeed (callback, weightState, holder);
			default:
				return NowPlayingViewKt.playSpeedDone (callback, weightState, holder);
		}
	}
}
