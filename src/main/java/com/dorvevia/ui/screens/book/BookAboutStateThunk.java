/*
 * Captures a callback plus two holders and forwards them on invoke. Each constructor hard-codes
 * kind, so the argument types it accepts line up with the casts in invoke.
 */
package com.dorvevia.ui.screens.book;

import app.model.SkuInfo;

/**
 * No-argument lambda that passes the callback and the captured state holders to the lambda chosen by {@code kind}.
 */
public final class BookAboutStateThunk implements fn.a_2 {
	public final fn.k_2 callback;
	public final n0.f1_2 stateHolder;
	public final Object optionHolder;
	public final int kind;

	/**
	 * Kind 0: optionHolder holds a SkuInfo, which invoke casts back for openSeriesBookAndClose.
	 */
	public BookAboutStateThunk (fn.k_2 callback, SkuInfo optionHolder, n0.f1_2 stateHolder) {
		this.kind = 0;
		this.callback = callback;
		this.optionHolder = optionHolder;
		this.stateHolder = stateHolder;
	}

	/**
	 * Kind 1: both holders are n0.f1_2. The second parameter goes to stateHolder and the third to
	 * optionHolder, the reverse of the kind 0 constructor's ordering.
	 */
	public BookAboutStateThunk (fn.k_2 callback, n0.f1_2 stateHolder, n0.f1_2 optionHolder) {
		this.kind = 1;
		this.callback = callback;
		this.stateHolder = stateHolder;
		this.optionHolder = optionHolder;
	}

	@Override
	public final Object invoke () {
		int kind = this.kind;
		n0.f1_2 stateHolder = this.stateHolder;
		fn.k_2 callback = this.callback;
		Object optionHolder = this.optionHolder;

		switch (kind) {
			case 0:
				return BookAboutViewKt$SeriesDropdown$1$4.openSeriesBookAndClose (callback, (SkuInfo) optionHolder, stateHolder);
			default:
				return NowPlayingViewKt.seekBarDragFinished (callback, stateHolder, (n0.f1_2) optionHolder);
		}
	}
}
