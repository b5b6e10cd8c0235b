/*
 * Resumption state for ReviewService.fetchReviews: it stores the result it is resumed with, flags
 * label and calls fetchReviews again with itself.
 */
package app.review2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchReviewsContinuation extends ContinuationImpl {
    public FetchReviewsContinuation(ReviewService reviewService, Continuation $completion) {
        super($completion);
        this.owner = reviewService;
    }

    public Object result;
    public int label;
    public final ReviewService owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits, before fetchReviews is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchReviews(null, this);
    }
}
