/*
 * Starts a prefetch for one book product by running the save step through the host's session
 * repository.
 */
package app.prefetch

import app.book.BookProductId
import app.coroutine.TransactionContext

class PrefetchStartContinuation(
    private val host: PrefetchHost,
    private val bookProductId: BookProductId,
) {
    /**
     * Each call builds a new save step bound to this host and book product.
     */
    suspend operator fun invoke(scope: TransactionContext) =
        host.sessionRepository.execute(
            PrefetchSaveContinuation(host, bookProductId)::invoke
        )
}
