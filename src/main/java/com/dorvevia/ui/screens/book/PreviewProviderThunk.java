/*
 * Maps a kind code to one of eighteen argument-free calls and returns whatever that call returns.
 * With no captured fields, two instances with the same kind behave identically.
 */
package com.dorvevia.ui.screens.book;

/**
 * No-argument lambda without captured state that calls the no-op lambda chosen by {@code kind}.
 */
public final class PreviewProviderThunk implements fn.a_2 {
	public final int kind;

	public PreviewProviderThunk (int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke () {
		// Kinds 0 to 3 go to the preview holder, 4 to the composable singleton, 5 to
		// BookAboutViewKt, and 6 to 16 to NowPlayingViewKt. Anything else, negatives included,
		// goes to TrackListBookmarkViewPagerKt.noOp. Renumbering a case changes what every caller
		// built with that number gets.
		switch (kind) {
			case 0:
				return BookAboutViewKt$BookLongDescriptionViewPreview$1.ignoreClick ();
			case 1:
				return BookAboutViewKt$BookLongDescriptionViewPreview$1.ignoreVoidEvent ();
			case 2:
				return BookAboutViewKt$BookLongDescriptionViewPreview$1.ignoreDismiss ();
			case 3:
				return BookAboutViewKt$BookLongDescriptionViewPreview$1.ignoreEmptyEvent ();
			case 4:
				return ComposableSingletons$NowPlayingViewKt$1.emptyCallback ();
			case 5:
				return BookAboutViewKt.emptyLoadingAction ();
			case 6:
				return NowPlayingViewKt.emptyRewindAction ();
			case 7:
				return NowPlayingViewKt.emptyPlaySpeedAction ();
			case 8:
				return NowPlayingViewKt.emptyToolbarAction ();
			case 9:
				return NowPlayingViewKt.emptySleepTimerAction ();
			case 10:
				return NowPlayingViewKt.emptyRestartAction ();
			case 11:
				return NowPlayingViewKt.emptyPlayerAction ();
			case 12:
				return NowPlayingViewKt.emptyDialogAction ();
			case 13:
				return NowPlayingViewKt.emptyNextTrackAction ();
			case 14:
				return NowPlayingViewKt.emptyBookmarkAction ();
			case 15:
				return NowPlayingViewKt.emptyNowPlayingAction ();
			case 16:
				return NowPlayingViewKt.emptyTimerAction ();
			default:
				return TrackListBookmarkViewPagerKt.noOp ();
		}
	}
}
