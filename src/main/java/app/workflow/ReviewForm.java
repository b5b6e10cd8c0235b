/*
 * Contract for a review editor: a setter for each draft field, submit to send the draft, flows for
 * the draft, its errors and a saved flag, and clearSavedFlag to reset that flag.
 */
package app.workflow;

import app.locking.StateHolder;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface ReviewForm extends StateHolder {
    MutableStateFlow getDraftErrors();

    void clearSavedFlag();

    MutableStateFlow getState();

    void setMinPlayTime(float minPlayTime);

    void setMaxPlayTime(float maxPlayTime);

    void submit();

    void setUserNickname(String userNickname);

    void setRating(float novelRating);
 void setReviewTitle(String reviewTitle);

 MutableStateFlow getSavedFlag();

 void setReviewDetail(String reviewDetail);
}
