package delegates

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher a thunk middleware (StoreMiddleware) runs its thunks on, made on first use:
 * the IO threads, with at most [parallelism] thunks of that middleware running at once.
 */
class ScopeDelegate(private val parallelism: Int) : Lazy<CoroutineDispatcher> {
    private val dispatcher = lazy { Dispatchers.IO.limitedParallelism(parallelism) }

    override val value: CoroutineDispatcher get() = dispatcher.value

    override fun isInitialized(): Boolean = dispatcher.isInitialized()
}
