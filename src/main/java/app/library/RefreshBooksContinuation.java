/*
 * Holds a paused ReadingTimeSyncer.process call. Its fields cover a syncer, a callback, a saved
 * value and a BookCache. When resumed it stores the outcome, sets the sign bit of state and calls
 * process again with six nulls and itself.
 */
package app.library;

import kotlin.jvm.functions.Function2;

import hr.BookCache;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshBooksContinuation extends ContinuationImpl {
       /**
        * This is separate from the final syncer field, and this class never assigns it.
        */
       public ReadingTimeSyncer currentSyncer;
       public Function2 callback;
       public Object savedValue;
       public BookCache cache;
       public Object result;
       public int state;
       public final ReadingTimeSyncer syncer;

       public RefreshBooksContinuation(ReadingTimeSyncer syncer, Continuation completion) {
           super(completion);
           this.syncer = syncer;
       }

       @Override
       public final Object invokeSuspend(Object result) {
           this.result = result;
           // the sign bit marks the call as being resumed
           this.state |= Integer.MIN_VALUE;
           return this.syncer.process(null, null, null, null, null, null, this);
       }
   }
