/*
 * Resumes a suspended upsertBookReview call on reviewDao: invokeSuspend records the result and
 * re-enters upsertBookReview with null and zero arguments plus this continuation.
 */
package app.storage;

import kotlinx.datetime.Instant;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReviewWriteContinuation extends ContinuationImpl {
   public UserDataDao reviewDao0;
   public Object result;
   public int label;
   public final UserDataDao reviewDao;

   public ReviewWriteContinuation(UserDataDao reviewDao, Continuation completion) {
      super(completion);
      this.reviewDao = reviewDao;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entry; the lower bits keep the earlier label value.
      this.label |= Integer.MIN_VALUE;
      return this.reviewDao.upsertBookReview((String)null, (String)null, (String)null, (Instant)null, (String)null, (String)null, 0.0D, 0.0D, 0.0D, this);
   }
}
