package com.dorvevia.ui.screens.book;

/**
 * Two-argument lambda without captured state that casts its arguments for the lambda chosen by {@code kind}.
 */
public final class ComposeArgsThunk implements fn.n_2 {
	public final int kind;

	public ComposeArgsThunk (int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke (Object value, Object label) {
		// Kind 0 expects a Long and a String, and kind 1 a z0.o_2 and a String. Any other kind
		// needs a Long and a Boolean.
		switch (kind) {
			case 0:
				return BookAboutViewKt$BookLongDescriptionViewPreview$1.ignoreLongStringEvent((Long) value, (String) label);
			case 1:
				return BookDetailViewKt.invokeLabelCallback((z0.o_2) value, (String) label);
			default:
				return NowPlayingViewKt.emptyLongBooleanAction((Long) value, (Boolean) label);
		}
	}
}
