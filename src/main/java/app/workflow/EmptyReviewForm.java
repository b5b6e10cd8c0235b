/*
 * Placeholder ReviewForm with one shared instance: every setter, submit and clearSavedFlag has an
 * empty body, so no call on it changes any value. Its three getters return static flows built from
 * a new Review, from null and from false, and all users of the class share them.
 */
package app.workflow;

import app.book.Review;

import app.locking.BooleanStateHolder;

import zp.c1_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EmptyReviewForm extends BooleanStateHolder implements ReviewForm {
    /**
     * The single instance to hand out wherever a form is needed; the class keeps no per-object
     * state.
     */
    public static final EmptyReviewForm INSTANCE = new EmptyReviewForm();
    public static final MutableStateFlow state = c1_2.c(new Review());
    public static final MutableStateFlow draftErrors = c1_2.c(null);
    public static final MutableStateFlow savedFlag = c1_2.c(false);

    public MutableStateFlow getDraftErrors() {
        return draftErrors;
    }

    public void clearSavedFlag() {
    }

    public MutableStateFlow getState() {
        return state;
    }

    public void setMinPlayTime(float minPlayTime) {
    }

    public void setMaxPlayTime(float maxPlayTime) {
    }

    public void submit() {
    }

    public void setUserNickname(String userNickname) {
    }

    public void setRating(float novelRating) {
    }
public void setReviewTitle(String reviewTitle) {
}
public MutableStateFlow getSavedFlag() {
    return savedFlag;
}

public void setReviewDetail(String reviewDetail) {
}
}
