/*
 * Holds what EventRecorder.record needs in order to continue after a suspension: the recorder,
 * slots for saved values, the value it resumed with, and a progress label.
 */
package bookmarks;

import app.user.UserId;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of the suspending EventRecorder.record call.
public final class EventRecorderContinuation extends ContinuationImpl {
    public Object second;
    public Object third;
    public Object result;
    public int label;
    public final EventRecorder recorder;
    public UserId userId;
    public Object first;

    public EventRecorderContinuation(EventRecorder recorder, Continuation continuation) {
        super(continuation);
        this.recorder = recorder;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // Sets the top bit of label and then calls record again with null arguments and this
        // object, so record continues from the saved state rather than from new arguments.
        this.label |= 0x80000000;
        return this.recorder.record(null, null, null, this);
    }
}
