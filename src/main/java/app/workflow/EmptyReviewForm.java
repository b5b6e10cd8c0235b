package app.workflow;

import app.book.Review;

import app.locking.BooleanStateHolder;

import zp.c1_2;
import zp.p1_2;

/**
 * Inert form: its review is a fixed new Review, the saved flag stays false, and every setter and
 * submit does nothing.
 */
public final class EmptyReviewForm extends BooleanStateHolder implements ReviewForm {
    /**
     * Built before the static flows below, so construction must not read them.
     */
    public static final EmptyReviewForm INSTANCE = new EmptyReviewForm();
    public static final p1_2 state = c1_2.c(new Review());
    public static final p1_2 draftErrors = c1_2.c(null);
    public static final p1_2 savedFlag = c1_2.c(false);

    public p1_2 getDraftErrors() {
        return draftErrors;
    }

    public void clearSavedFlag() {
    }

    public p1_2 getState() {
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
public p1_2 getSavedFlag() {
    return savedFlag;
}

public void setReviewDetail(String reviewDetail) {
}
}
