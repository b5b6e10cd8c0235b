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

import app.transform2.TransformFunction;

import app.usecase.UseCase;

import app.flow.FlowWrapper;
import app.flow.MutableState;
import app.flow.ObservedFlow;
import app.flow.ReadOnlyState;
import app.flow.SharingStarted;
import app.flow.State;
import app.flow.StateFlowFactory;

public final class CreateReviewViewModel extends MutexLock {

    public final State buttonText;
    public final ReadOnlyState uiState;
    public final MutableState _isSubmitting;
    public final State state;
    public final DelegatingFetcher reviewRepository;

    public CreateReviewViewModel(ReviewId reviewId,
                                 BookProductId bookProductId,
                                 DelegatingFetcher repository,
                                 BookStoreRepository bookStoreRepository,
                                 DownloadFeature downloadFeature) {
        this.reviewRepository = repository;
        // The submitting flag starts as false.
        MutableState stateFlow = StateFlowFactory.create(Boolean.FALSE);
        this._isSubmitting = stateFlow;
        // Without a product id there is nothing to observe, so state stays fixed at
        // NotDownloadedState. Otherwise it follows the purchase flow, starting from that same
        // value.
        State stateFlow2 = bookProductId != null ? MutexLock.collectWith(this, UseCase.observe(bookStoreRepository, new PurchaseFlowCoroutine(bookStoreRepository, bookProductId, null)), NotDownloadedState.INSTANCE) : StateFlowFactory.create(NotDownloadedState.INSTANCE);
        this.state = stateFlow2;

        State stateFlow3;
        // Without a review id the button text stays at CreateReviewButtonText. Otherwise it
        // follows the wrapped download flow, starting from that text.
        if (reviewId != null) {
            ObservedFlow flow = UseCase.observe(downloadFeature, new StartDownloadScope(downloadFeature, reviewId, null));
            stateFlow3 = MutexLock.collectWith(this, new TransformFunction(flow, 14), ButtonText.CreateReviewButtonText);

        } else {
            stateFlow3 = StateFlowFactory.create(ButtonText.CreateReviewButtonText);
        }

        this.buttonText = stateFlow3;
        FlowEmitter emitter = new FlowEmitter(new LazyValue(new LoadListContinuation(downloadFeature, reviewId, null)), null);
        // SharingStarted.Eagerly starts loading at construction; uiState reads LoadingState until
        // the first emission.
        ReadOnlyState stateFlow4 = UtilsKt.collectInCoroutine(new FlowWrapper(emitter), lockJob, SharingStarted.Eagerly, LoadingState.INSTANCE);
        this.uiState = stateFlow4;
    }
}
