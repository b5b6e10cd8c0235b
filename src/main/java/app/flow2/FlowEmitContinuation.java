/*
 * Saves a paused TransformCollector emit. On resumption it stores the outcome, sets the sign bit
 * of state and calls that collector's emit again with a null value and itself as the continuation.
 */
package app.flow2;

import app.transform2.TransformCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
       public Object result;
       public int state;
       public final TransformCollector flow;

       public FlowEmitContinuation(TransformCollector flow, Continuation completion) {
           super(completion);
           this.flow = flow;
       }

       @Override
       public final Object invokeSuspend(Object result) {
           this.result = result;
           // the sign bit marks the call as being resumed
           this.state |= Integer.MIN_VALUE;
           // The value is null on this path, so the progress that matters is carried by this
           // object's state and fields.
           return this.flow.emit(null, this);
       }
   }
