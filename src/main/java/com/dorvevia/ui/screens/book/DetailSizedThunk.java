/*
 * Carries two floats and three ints into BookDetailViewKt.detailSpacerRestart, reordered so that
 * kind comes first and width comes before height.
 */
package com.dorvevia.ui.screens.book;

/**
 * Composable lambda taking (composer, changed) that restarts the sized detail element with the captured values.
 */
public final class DetailSizedThunk implements fn.n_2 {
	public final float widthValue;
	public final float heightValue;
	public final int paddingValue;
	public final int flagValue;
	public final int kind;

	public DetailSizedThunk (float widthValue, float heightValue, int kind, int paddingValue, int flagValue) {
		this.kind = kind;
		this.widthValue = widthValue;
		this.heightValue = heightValue;
		this.paddingValue = paddingValue;
		this.flagValue = flagValue;
	}

	@Override
	public final Object invoke (Object composer, Object changed) {
		// composer is cast to n0.n_2 and changed to Integer; arguments of other types raise
		// ClassCastException here.
		return BookDetailViewKt.detailSpacerRestart (kind, widthValue, heightValue, paddingValue, flagValue, (n0.n_2) composer, (Integer) changed);
	}
}
