/*
 * Review editor whose draft Review lives in a state flow that starts out null, with a
 * ResultDeliverer launched for this form in the constructor. Each setter replaces the draft with a
 * copy that has one field changed, using a compare-and-set loop so that concurrent edits are not
 * lost. submit hands a snapshot of the draft to an OutcomeHandler through launchGuarded. The
 * draftErrors and savedFlag flows are exposed to callers, and clearSavedFlag writes false back.
 */
package app.workflow;

import app.book.Rating;
import app.book.Review;
import app.book.ReviewId;

import app.download.feature.DownloadFeature;

import app.locking.MutexLock;

import zp.c1_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ReviewFormViewModel extends MutexLock implements ReviewForm {
    public final ReviewId source;
    public final DownloadFeature repository;
    public final MutableStateFlow state;
    public final MutableStateFlow draftErrors;
    public final MutableStateFlow savedFlag;

    public ReviewFormViewModel(ReviewId source, DownloadFeature repository) {
        this.source = source;
        this.repository = repository;
        // The draft starts as null; until something sets it, every setter leaves it null and
        // submit returns early.
        this.state = c1_2.c(null);
        this.draftErrors = c1_2.c(null);
        this.savedFlag = c1_2.c(false);
        // Launched last, after all three flows are assigned, so the ResultDeliverer that receives
        // this form never finds an unset field.
        this.launchAction(new ResultDeliverer(this));
    }

    public MutableStateFlow getDraftErrors() {
        return this.draftErrors;
    }

    public void clearSavedFlag() {
        // Writes false every time; calling it when the flag is already false changes nothing.
        this.savedFlag.setValue(false);
    }

    public MutableStateFlow getState() {
        return this.state;
    }

    public void setMinPlayTime(float minPlayTime) {
        // Retry until the current review is swapped for its updated copy.
        MutableStateFlow stateFlow;
        Object current;
        Review review;
        // Read the draft, build its copy, and write the copy only if the flow still holds the same
        // object; if another setter changed it in between, the loop reads again and retries. A
        // null draft maps to null, so the compare-and-set succeeds at once and nothing changes.
        // The new play time is wrapped in a Rating and passed as the fifth argument of
        // Review.copy.
        do {
            stateFlow = this.state;
            current = stateFlow.getValue();
            review = (Review) current;
        } while (!stateFlow.compareAndSet(current, review != null ? Review.copy(review, null, null, null, null, new Rating(minPlayTime), null, 95) : null));
    }

    public void setMaxPlayTime(float maxPlayTime) {
        MutableStateFlow stateFlow;
        Object current;
        Review review;
        // Same retry loop as setMinPlayTime, except that the Rating goes in the fourth argument of
        // Review.copy.
        do {
            stateFlow = this.state;
            current = stateFlow.getValue();
            review = (Review) current;
        } while (!stateFlow.compareAndSet(current, review != null ? Review.copy(review, null, null, null, new Rating(maxPlayTime), null, null, 111) : null));
    }

    public void submit() {
        // Reads the draft once, so edits made after this call do not reach the handler; with no
        // draft yet, nothing is launched.
        Review review = (Review) this.state.getValue();
        if (review == null) {
            return;
        }
        this.launchGuarded(new OutcomeHandler(this, review));
    }

    public void setUserNickname(String nickname) {
        MutableStateFlow stateFlow;
        Object current;
        Review review;
        // Same retry loop; the nickname is the first argument after the review, and every other
        // field argument is null.
        do {
            stateFlow = this.state;
            current = stateFlow.getValue();
            review = (Review) current;
        } while (!stateFlow.compareAndSet(current, review != null ? Review.copy(review, nickname, null, null, null, null, null, 126) : null));
    }

    public void setRating(float novelRating) {
        MutableStateFlow stateFlow;
        Object current;
        Review review;
        // Same retry loop; the rating is wrapped in a Rating, as the play times are, and goes in
        // the sixth argument.
        do {
            stateFlow = this.state;
            current = stateFlow.getValue();
            review = (Review) current;
        } while (!stateFlow.compareAndSet(current, review != null ? Review.copy(review, null, null, null, null, null, new Rating(novelRating), 63) : null));
    }

    public void setReviewTitle(String reviewTitle) {
        MutableStateFlow stateFlow;
        Object current;
        Review review;
        // Same retry loop; the title goes in the second argument after the review.
        do {
            stateFlow = this.state;
            current = stateFlow.getValue();
            review = (Review) current;
        } while (!stateFlow.compareAndSet(current, review != null ? Review.copy(review, null, reviewTitle, null, null, null, null, 123) : null));
    }

    public MutableStateFlow getSavedFlag() {
        return this.savedFlag;
    }

    public void setReviewDetail(String reviewDetail) {
        MutableStateFlow stateFlow;
        Object current;
        Review review;
        // Same retry loop; the detail text goes in the third argument after the review.
        do {
            stateFlow = this.state;
            current = stateFlow.getValue();
            review = (Review) current;
        } while (!stateFlow.compareAndSet(current, review != null ? Review.copy(review, null, null, reviewDetail, null, null, null, 119) : null));
    }
}
