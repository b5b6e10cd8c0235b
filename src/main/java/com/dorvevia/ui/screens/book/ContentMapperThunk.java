/*
 * Routes a single untyped value to one of nineteen stateless lambdas by kind, casting it first to
 * the type that lambda takes. Because nothing is captured, one instance per kind gives the same
 * result on every call.
 */
package com.dorvevia.ui.screens.book;

import app.audiobook.BookProduct;
import app.model.PersonBook;
import app.model.QuoteResponse;
import app.track2.TrackId;

/**
 * One-argument lambda without captured state that casts its argument for the lambda chosen by {@code kind}.
 */
public final class ContentMapperThunk implements fn.k_2 {
	public final int kind;

	public ContentMapperThunk (int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke (Object value) {
		// Each cast happens inside its own case, so a value of the wrong type throws
		// ClassCastException only for that kind. Kinds 6 to 8 and 13 to 17 all take z1.v_2, and 9
		// to 12 all take Float, so mixing up kinds within one of those groups raises no cast error
		// and goes unnoticed.
		switch (kind) {
			case 0:
				return BookAboutViewKt$BookLongDescriptionViewPreview$1.ignoreBookEvent((BookProduct) value);
			case 1:
				return BookAboutViewKt$BookLongDescriptionViewPreview$1.ignoreStringArgEvent((String) value);
			case 2:
				return BookAboutViewKt$BookLongDescriptionViewPreview$1.ignoreStringEvent((String) value);
			case 3:
				return BookDetailViewKt$DropDownInformation$2.onQuoteResponse((QuoteResponse) value);
			case 4:
				return ComposableSingletons$AuthorAboutViewKt$1.unitCallback((PersonBook) value);
			case 5:
				return NowPlayingViewKt$PlayerButton$1.drawGrayCircle((h1.i_2) value);
			case 6:
				return BookAboutViewKt.applyPlayNowTestTag((z1.v_2) value);
			case 7:
				return BookAboutViewKt.applyDownloadTestTag((z1.v_2) value);
			case 8:
				return BookAboutViewKt.applyDownloadTestTagNested((z1.v_2) value);
			case 9:
				return BookDetailViewKt.onValueChanged((Float) value);
			case 10:
				return BookDetailViewKt.onRangeChanged((Float) value);
			case 11:
				return NowPlayingViewKt.emptySeekProgressAction((Float) value);
			case 12:
				return NowPlayingViewKt.emptySeekAction((Float) value);
			case 13:
				return NowPlayingViewKt.goBack30SecondsSemantics((z1.v_2) value);
			case 14:
				return NowPlayingViewKt.goBackOneTrackSemantics((z1.v_2) value);
			case 15:
				return NowPlayingViewKt.playButtonSemantics((z1.v_2) value);
			case 16:
				return NowPlayingViewKt.goForwardOneTrackSemantics((z1.v_2) value);
			case 17:
				return NowPlayingViewKt.goForward30SecondsSemantics((z1.v_2) value);
			// Any kind above 17 or below 0 reaches TrackListBookmarkViewPagerKt.ignoreEvent and
			// needs a TrackId.
			default:
				return TrackListBookmarkViewPagerKt.ignoreEvent((TrackId) value);
		}
	}
}
