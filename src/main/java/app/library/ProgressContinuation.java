/*
 * Keeps a paused ReadingTimeSyncer.sumDurations call, with fields for a syncer and a PlayTime. On
 * resumption it records the outcome, sets bit 31 of state and calls sumDurations again with two
 * nulls and itself.
 */
package app.library;

import app.playback2.PlayTime;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgressContinuation extends ContinuationImpl {
       public ReadingTimeSyncer currentSyncer;
       public PlayTime playTime;
       public Object result;
       public int state;
       public final ReadingTimeSyncer syncer;

       public ProgressContinuation(ReadingTimeSyncer syncer, Continuation completion) {
           super(completion);
           this.syncer = syncer;
       }

       @Override
       public final Object invokeSuspend(Object result) {
           this.result = result;
           // the sign bit marks the call as being resumed
           this.state |= Integer.MIN_VALUE;
           // Only two nulls go in here, unlike the six passed to this syncer's process method.
           return this.syncer.sumDurations(null, null, this);
       }
   }
