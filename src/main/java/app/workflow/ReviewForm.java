package app.workflow;

import app.locking.StateHolder;

import zp.p1_2;

/**
 * Editing contract for one review: setters change the draft exposed by getState, and submit acts
 * on it.
 */
public interface ReviewForm extends StateHolder {
    p1_2 getDraftErrors();

    void clearSavedFlag();

    p1_2 getState();

    void setMinPlayTime(float minPlayTime);

    void setMaxPlayTime(float maxPlayTime);

    void submit();

    void setUserNickname(String userNickname);

    void setRating(float novelRating);
 void setReviewTitle(String reviewTitle);

 p1_2 getSavedFlag();

 void setReviewDetail(String reviewDetail);
}
