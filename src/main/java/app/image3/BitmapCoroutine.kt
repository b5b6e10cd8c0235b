/*
 * Wraps a load as a suspend scope function that builds an interceptor chain from the loader's
 * interceptors and returns what its proceed call yields.
 */
package app.image3

import android.graphics.Bitmap

import app.intercept.InterceptorChain
import app.request.LoadRequest
import app.size.LoadSize

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the request through the loader's interceptor chain.
 */
class BitmapCoroutine(
  private val request: LoadRequest,
  private val loader: ImageLoaderImpl,
  private val size: LoadSize,
  private val listener: LoadListener,
  private val bitmap: Bitmap?,
) : suspend (CoroutineScope) -> Any? {

  override suspend fun invoke(scope: CoroutineScope): Any? {
    // Only whether a bitmap was supplied reaches the chain, not the bitmap itself.
    return InterceptorChain(request, loader.interceptors, 0, request, size, listener, bitmap != null).proceed(request)
  }
}
