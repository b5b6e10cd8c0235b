/*
 * Holds the suspended state of SqlDataSource.deleteReview; invokeSuspend stores the resumed value
 * and re-enters deleteReview with a null argument and this object.
 */
package app.db.query;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for SqlDataSource.deleteReview.
public final class ChainedContinuation extends ContinuationImpl {
    public SqlDataSource source;

    public Object result;

    public int label;

    public final SqlDataSource target;

    public ChainedContinuation(SqlDataSource target, Continuation continuation) {
        super(continuation);

        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;

        // The sign bit marks the call as a resumption, while the low bits keep the step.
        this.label |= Integer.MIN_VALUE;

        return this.target.deleteReview(null, this);
    }
}
