/*
 * Coroutine body that loads the cover at uri through Glide and returns it as a Bitmap, or null
 * when loading fails. create copies the context holder and uri into a new instance for each
 * continuation, and invoke runs that copy's invokeSuspend. The load runs in one pass with no
 * suspension point.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.transform2.ContextHolder;

import com.bumptech.glide.l_2;

import kotlin.jvm.functions.Function2;

import java.util.concurrent.ExecutionException;

import jd.g_2;

import kotlin.Unit;

import vc.a0_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CoverBitmapLoader extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final ContextHolder contextHolder;
    /**
     * Source of the cover image: Glide is asked for a Bitmap loaded from this uri.
     */
    public final Uri uri;

    public CoverBitmapLoader(ContextHolder store, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.contextHolder = store;
        this.uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CoverBitmapLoader(this.contextHolder, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only used to build the fresh copy, and the body always starts with
        // Unit as its result.
        return ((CoverBitmapLoader) this.create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        gm.i_2.M0(result);
        Bitmap bitmap = null;
        try {
            if (false) {
                throw (a0_2) null;
            } else if (false) {
                throw (ExecutionException) null;
            } else {
                // Loads the cover as a 144x144 bitmap; a failed load gives null
                com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.d((Context) this.contextHolder.context);
                g_2 options = GlideOptions.DEFAULT_OPTIONS;
                // The shared GlideOptions are applied while holding requestManager's monitor.
                synchronized (requestManager) {
                    requestManager.r(options);
                }
                l_2 builder = (l_2) new l_2(requestManager.R, requestManager, Bitmap.class, requestManager.S).u(com.bumptech.glide.n_2.b0).y(this.uri).e();
                jd.e_2 target = new jd.e_2(144, 144);
                builder.x(target, target, nd.e_2.b);
                Bitmap bitmap2 = (Bitmap) target.get();
                return bitmap2;
            }
        } catch (a0_2 exception) {
            return bitmap;
        } catch (ExecutionException exception2) {
            return bitmap;
        }
    }
}
