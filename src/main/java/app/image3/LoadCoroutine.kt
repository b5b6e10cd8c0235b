/*
 * Adapts ImageLoaderImpl.execute into a suspend scope function, so a coroutine builder can run the
 * request on the loader.
 */
package app.image3

import app.request.LoadRequest

import kotlinx.coroutines.CoroutineScope

class LoadCoroutine(
  private val loader: ImageLoaderImpl,
  private val request: LoadRequest,
) : suspend (CoroutineScope) -> Any? {

  override suspend fun invoke(scope: CoroutineScope): Any? {
    return ImageLoaderImpl.execute(loader, request, 1)
  }
}
