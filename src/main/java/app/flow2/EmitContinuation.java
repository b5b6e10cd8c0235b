/*
 * Carries a paused ChainedCollector emit. On resumption it keeps the outcome in result, sets bit
 * 31 of state and calls emit with a null value and itself as the continuation.
 */
package app.flow2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
       public Object result;
       public int state;
       public final ChainedCollector owner;

       public EmitContinuation(ChainedCollector owner, Continuation completion) {
           super(completion);
           this.owner = owner;
       }

       @Override
       public final Object invokeSuspend(Object result) {
           this.result = result;
           // the sign bit marks the call as being resumed
           this.state |= Integer.MIN_VALUE;
           return this.owner.emit(null, this);
       }
   }
