/*
 * Holds the suspended progress of a ChainedCollector's emit call. When resumed, invokeSuspend
 * records the outcome, flags the state and calls emit again with a null value and this object as
 * the continuation.
 */
package app.flow2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation extends ContinuationImpl {
       public FlowCollector collector;
       public Object result;
       public int state;
       public final ChainedCollector owner;

       public CollectContinuation(ChainedCollector owner, Continuation completion) {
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
