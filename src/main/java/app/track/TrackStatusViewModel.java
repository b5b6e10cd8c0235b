/*
 * Builds the track screen's state flows once, in the constructor, from a Prefetcher and a
 * BookStoreRepository. The observed track list, or a flow holding null when no product id is
 * given, feeds title and subtitle through MappedFlow and is combined with the active-track flow
 * into remainingTimeText. isPlayable comes from a purchase-check use case on the repository, or is
 * fixed at false without a product id. The getters only return these flows.
 */
package app.track;

import app.billing.BookStoreRepository;
import app.billing.PurchaseCheckCoroutine;
import app.book.BookProductId;
import app.locking.MutexLock;
import app.prefetch.Prefetcher;
import app.service.UtilsKt;
import app.transform2.MappedFlow;
import app.transform3.TransformSuspendLambda;
import app.usecase.UseCase;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;

public final class TrackStatusViewModel extends MutexLock implements TrackStatusContract, ITrackViewModel {
    public final StateFlow subtitle;
    public final StateFlow title;
    public final StateFlow isPlayable;
    public final StateFlow remainingTimeText;

    public TrackStatusViewModel(BookProductId bookProductId, Prefetcher prefetchScope, BookStoreRepository bookStoreRepository) {
        Flow highestNotScannedChaptersPlaytime;
        if (bookProductId != null) {
            highestNotScannedChaptersPlaytime = collectWith(new MappedFlow(
                    prefetchScope.observeTrackList(bookProductId), 19), null);
        } else {
            // Without a product id there is no track list to observe, so the title, subtitle and
            // remainingTimeText chains all start from this flow holding null.
            highestNotScannedChaptersPlaytime = StateFlowKt.MutableStateFlow(null);
        }
        Flow offlineFlow = collectWith(prefetchScope.observeActiveTrack(), null);
        // combineFlows joins the track-list flow with the active-track flow via
        // TransformSuspendLambda, so both sources feed remainingTimeText.
        this.remainingTimeText = collectWith(
                UtilsKt.combineFlows(highestNotScannedChaptersPlaytime, offlineFlow, new TransformSuspendLambda(3)), (Object) null);
        this.title = collectWith(new MappedFlow(highestNotScannedChaptersPlaytime, 16), "");
        this.subtitle = collectWith(new MappedFlow(highestNotScannedChaptersPlaytime, 17), "");
        if (bookProductId != null) {
            Flow observePurchaseCheckByIntervalAndMoPubKey = UseCase.observe(bookStoreRepository, new PurchaseCheckCoroutine(bookStoreRepository, bookProductId, null));
            this.isPlayable = collectWith(new MappedFlow(observePurchaseCheckByIntervalAndMoPubKey, 15), Boolean.FALSE);
        } else {
            this.isPlayable = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        }
        collectWith(new MappedFlow(this.remainingTimeText, 18), null);
    }

    // ITrackViewModel: the track rows are remainingTimeText (the track list combined with the
    // active track), the header text is title.
    @Override
    public StateFlow getTracks() {
        return this.remainingTimeText;
    }

    @Override
    public StateFlow getDownloadedText() {
        return this.title;
    }

    @Override
    public StateFlow getSubtitle() {
        return this.subtitle;
    }

    /**
     * Stays false for the whole lifetime when the view model was built without a product id.
     */
    @Override
    public StateFlow isPlayable() {
        return this.isPlayable;
    }
}
