/*
 * Runs one playback jump on a PlaybackController. It moves the controller to the given track index
 * and PlayTime millis, posts a TrackLookup for bookId on the controller's event bus when bookId is
 * non-null, and cancels any progressJob. Each invoke builds a fresh copy bound to the given
 * continuation via create and runs its body at once.
 */
package playback;

import app.library.TrackLookup;
import app.playback2.PlayTime;

public final class ApplyPlaybackState extends kotlin.coroutines.jvm.internal.SuspendLambda implements fn.n_2 {
    public final PlaybackController controller;
    public final int index;
    public final String bookId;
    public final PlayTime time;

    public ApplyPlaybackState(PlaybackController playbackController, PlayTime playTime, int index, String bookId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.controller = playbackController;
        this.time = playTime;
        this.index = index;
        this.bookId = bookId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ApplyPlaybackState(this.controller, this.time, this.index, this.bookId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores what invokeSuspend returns and always returns Unit.
        ApplyPlaybackState task = (ApplyPlaybackState) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        gm.i_2.M0(obj);
        this.controller.updatePosition(new PlayPosition(this.index, this.time.millis, false));
        if (this.bookId != null) {
            this.controller.eventBus.post(new TrackLookup(this.bookId));
        }
        // progressJob is read once into a local, so the null check and the cancel act on the same
        // job.
        kotlinx.coroutines.Job progressJob = this.controller.progressJob;
        if (progressJob != null) {
            progressJob.cancel(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
