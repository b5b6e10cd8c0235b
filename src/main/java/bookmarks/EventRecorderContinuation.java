package bookmarks;

import app.user.UserId;

import vm.e_2;

import xm.c_2;

// Continuation of the suspending EventRecorder.record call.
public final class EventRecorderContinuation extends c_2 {
    public Object second;
    public Object third;
    public Object result;
    public int label;
    public final EventRecorder recorder;
    public UserId userId;
    public Object first;

    public EventRecorderContinuation(EventRecorder recorder, e_2 continuation) {
        super(continuation);
        this.recorder = recorder;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so record restores its saved locals from these
        // fields instead of starting fresh.
        this.label |= 0x80000000;
        return this.recorder.record(null, null, null, this);
    }
}
