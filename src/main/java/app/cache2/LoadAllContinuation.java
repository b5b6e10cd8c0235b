/*
 * Keeps the locals of a suspended Subscriber.startCollector call, such as the cache, mutex and
 * subscriber copies. On resume it stores the delivered value and re-enters startCollector with the
 * same subscriber and itself.
 */
package app.cache2;

public final class LoadAllContinuation extends xm.c_2 {
    public KeyedCache localCache;
    public fq.d_2 localMutex;
    public Subscriber localSubscriber;
    public Object result;
    public final Subscriber subscriber;
    public int label;

    public LoadAllContinuation(Subscriber subscriber, vm.e_2 continuation) {
        super(continuation);
        this.subscriber = subscriber;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;
        return Subscriber.startCollector(this.subscriber, this);
    }
}
