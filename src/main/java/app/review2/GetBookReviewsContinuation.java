/*
 * Resumption state for BookApiService.getBookReviews, keeping the request headers, the last result
 * and a label across suspension, and re-entering getBookReviews with itself when resumed.
 */
package app.review2;

import app.continuations.ContinuationImpl;
import app.coroutines.Continuation;
import app.network.RequestHeaders;
import app.rest.BookApiService;

public final class GetBookReviewsContinuation extends ContinuationImpl {
    public GetBookReviewsContinuation(BookApiService reviewApiService, Continuation $completion) {
        super($completion);
        this.owner = reviewApiService;
    }

    public RequestHeaders headers;
    public Object result;
    public int label;
    public final BookApiService owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getBookReviews(null, this);
    }
}
