/*
 * Review store contract: observe one review as a flow by its user-book key, and save or delete a
 * review with a suspending call.
 */
package app.review;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ReviewRepository {
    Flow observeReview(UserBookId key);

    Object saveReview(UserBookReview review, Continuation continuation);

    Object deleteReview(UserBookId key, Continuation continuation);
}
