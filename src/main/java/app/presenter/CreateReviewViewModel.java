package app.presenter;

import app.book.NotDownloadedState;
import app.book.ReviewId;
import app.book.BookProductId;

import app.billing.BookStoreRepository;
import app.billing.PurchaseFlowCoroutine;

import app.cache2.FlowEmitter;
import app.cache2.LazyValue;

import app.coroutine2.DelegatingFetcher;

import app.download.feature.DownloadFeature;
import app.download.feature.StartDownloadScope;

import app.locking.MutexLock;

import app.service.UtilsKt;

import app.transform2.MappedFlow;

import app.usecase.UseCase;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreateReviewViewModel extends MutexLock {

    public final StateFlow buttonText;
    public final StateFlow uiState;
    public final MutableStateFlow _isSubmitting;
    public final StateFlow state;
    public final DelegatingFetcher reviewRepository;

    public CreateReviewViewModel(ReviewId reviewId,
                                 BookProductId bookProductId,
                                 DelegatingFetcher repository,
                                 BookStoreRepository bookStoreRepository,
                                 DownloadFeature downloadFeature) {
        this.reviewRepository = repository;
        // The submitting flag starts as false.
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this._isSubmitting = stateFlow;
        // Without a product id there is nothing to observe, so state stays fixed at
        // NotDownloadedState. Otherwise it follows the purchase flow, starting from that same
        // value.
        StateFlow stateFlow2 = bookProductId != null ? collectWith(UseCase.observe(bookStoreRepository, new PurchaseFlowCoroutine(bookStoreRepository, bookProductId, null)), NotDownloadedState.INSTANCE) : StateFlowKt.MutableStateFlow(NotDownloadedState.INSTANCE);
        this.state = stateFlow2;

        StateFlow stateFlow3;
        // Without a review id the button text stays at CreateReviewButtonText. Otherwise it
        // follows the wrapped download flow, starting from that text.
        if (reviewId != null) {
            Flow flow = UseCase.observe(downloadFeature, new StartDownloadScope(downloadFeature, reviewId, null));
            stateFlow3 = collectWith(new MappedFlow(flow, 14), ReviewButtonText.CreateReviewButtonText);

        } else {
            stateFlow3 = StateFlowKt.MutableStateFlow(ReviewButtonText.CreateReviewButtonText);
        }

        this.buttonText = stateFlow3;
        FlowEmitter emitter = new FlowEmitter(new LazyValue(new LoadListContinuation(downloadFeature, reviewId)));
        // SharingStarted.Eagerly starts loading at construction; uiState reads LoadingState until
        // the first emission.
        StateFlow stateFlow4 = UtilsKt.collectInCoroutine(FlowKt.flow((kotlin.jvm.functions.Function2) emitter), getLockJob(), SharingStarted.Companion.getEagerly(), LoadingState.INSTANCE);
        this.uiState = stateFlow4;
    }

    /** Create or Update, as the signed-in user has no review of this book yet or has one. */
    public final StateFlow<ReviewButtonText> getReviewButtonText() {
        return this.buttonText;
    }

    /** The book's customer reviews: LoadingState, then NoReviewsState or ReviewsState. */
    public final StateFlow<ReviewsUiState> getReviewsState() {
        return this.uiState;
    }

    /** True while the dialog that a demo account cannot write reviews is shown; the dialog sets it back. */
    public final MutableStateFlow<Boolean> getShowDemoAccountDialog() {
        return this._isSubmitting;
    }

    /**
     * The review button: a demo account gets the dialog, any other signed-in user goes on to the
     * review form ({@code onSuccess}, on the main thread).
     */
    public final void createOrUpdateReview(Function0<Unit> onSuccess) {
        launchAction(new CreateOrUpdateReviewAction(this, onSuccess));
    }
}
