package playback;

import app.library.TrackLookup;
import app.playback2.PlayTime;

public final class ApplyPlaybackState extends xm.i_2 implements fn.n_2 {
    public final PlaybackController controller;
    public final int index;
    public final String bookId;
    public final PlayTime time;

    public ApplyPlaybackState(PlaybackController playbackController, PlayTime playTime, int index, String bookId, vm.e_2 continuation) {
        super(2, continuation);
        this.controller = playbackController;
        this.time = playTime;
        this.index = index;
        this.bookId = bookId;
    }

    @Override
    public final vm.e_2 create(Object obj, vm.e_2 continuation) {
        return new ApplyPlaybackState(this.controller, this.time, this.index, this.bookId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs directly and never suspends, so Unit is returned at once.
        ApplyPlaybackState task = (ApplyPlaybackState) create((wp.d0_2) obj, (vm.e_2) obj2);
        rm.c0_2 unit = rm.c0_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wm.a_2 coroutineSingletons = wm.a_2.COROUTINE_SUSPENDED;
        gm.i_2.M0(obj);
        // The position is applied before the TrackLookup event is posted and before progressJob is
        // touched.
        this.controller.updatePosition(new PlayPosition(this.index, this.time.millis, false));
        // A null bookId skips the lookup event. A null progressJob is skipped as well.
        if (this.bookId != null) {
            this.controller.eventBus.post(new TrackLookup(this.bookId));
        }
        wp.u1_2 progressJob = this.controller.progressJob;
        if (progressJob != null) {
            progressJob.g(null);
        }
        return rm.c0_2.a;
    }
}
