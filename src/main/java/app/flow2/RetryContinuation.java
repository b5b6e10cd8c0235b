/*
 * Keeps a paused FlowTransform.retry call. When resumed it stores the outcome, sets bit 31 of
 * state and calls the static retry again with the owning transform, three nulls and itself.
 */
package app.flow2;

import app.rate.RateFlow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
       public Object savedValue;
       public Object savedItem;
       /**
        * This is distinct from the final transform field, and this class never assigns it.
        */
       public FlowTransform currentTransform;
       public RateFlow rate;
       public Object result;
       public int state;
       public final FlowTransform transform;

       public RetryContinuation(FlowTransform transform, Continuation completion) {
           super(completion);
           this.transform = transform;
       }

       @Override
       public final Object invokeSuspend(Object result) {
           this.result = result;
           // the sign bit marks the call as being resumed
           this.state |= Integer.MIN_VALUE;
           // The owning transform goes in first because retry is static and needs its instance
           // passed explicitly.
           return FlowTransform.retry(this.transform, null, null, null, this);
       }
   }
