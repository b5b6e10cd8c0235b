package app.review;

import vm.Continuation;

import zp.h_2;

/**
 * Reviews are observed, saved and deleted by user/book key.
 */
public interface ReviewRepository {
    h_2 observeReview(UserBookId key);

    Object saveReview(UserBookReview review, Continuation continuation);

    Object deleteReview(UserBookId key, Continuation continuation);
}
