/*
 * Holds the intermediate values of ImageLoaderImpl.execute between suspensions. When the coroutine
 * resumes, invokeSuspend stores the incoming result, sets the sign bit of label and calls execute
 * again, passing itself as the continuation.
 */
package app.image3;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.request.RequestOptions;
import app.request.RequestSpec;

public final class FetchContinuation extends ContinuationImpl {
    public ImageLoaderImpl loader;
    public final ImageLoaderImpl owner;
    public RequestOptions state;
    public RequestSpec pipeline;
    public DefaultsHolder source;
    public Bitmap bitmap;
    public Object result;
    public int label;

    public FetchContinuation(ImageLoaderImpl imageLoader, Continuation continuation) {
        super(continuation);
        this.owner = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ImageLoaderImpl.execute(this.owner, null, 0, this);
    }
}
