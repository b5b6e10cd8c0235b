/*
 * Saved locals, including a DownloadableFile, plus result and label for a suspended
 * CacheManager.resolvePath. invokeSuspend stores the resumed value, sets label's sign bit and
 * calls resolvePath again with null as the first argument and itself.
 */
package playback;

import app.download.DownloadableFile;

public final class PlaybackContinuation extends xm.c_2 {
    public CacheManager L$0;
    public DownloadableFile L$1;
    public fq.a_2 L$2;
    public Object result;
    public int label;
    public final CacheManager this$0;

    public PlaybackContinuation(CacheManager p, vm.e_2 continuation) {
        super(continuation);
        this.this$0 = p;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolvePath(null, this);
    }
}
