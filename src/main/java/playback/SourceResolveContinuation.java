/*
 * Carries the resume state for ItemMatchCollector.findAndEmit. invokeSuspend saves the resumed
 * value, sets the sign bit of label and calls findAndEmit on owner again with null and itself.
 */
package playback;

public final class SourceResolveContinuation extends xm.c_2 {
    public ItemMatchCollector collector;
    public final ItemMatchCollector owner;
    public Object result;
    public int label;

    public SourceResolveContinuation(ItemMatchCollector itemMatchCollector, vm.e_2 continuation) {
        super(continuation);
        this.owner = itemMatchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.findAndEmit(null, this);
    }
}
