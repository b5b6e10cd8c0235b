/*
 * ContinuationImpl subclass for a suspended StreamReader.read that keeps only result and label.
 * Resuming sets label's sign bit and calls read again with a null argument and itself.
 */
package app.download2;

public final class StreamReaderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final StreamReader reader;

    public StreamReaderContinuation(StreamReader reader, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.reader = reader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reader.read(null, this);
    }
}
