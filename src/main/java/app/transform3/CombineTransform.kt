package app.transform3

import app.bookinfo.BookWithUserBook
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

/**
 * The latest values of [flows] combined: once every flow has emitted, each change of any of them
 * emits again. [kind] picks what is emitted; 2 (CombinedBookFlow's tracks) is the list of the
 * flows' BookWithUserBook values that are not null, in flow order (TransformSuspendLambda 5).
 * No flows give no emission.
 */
class CombineTransform(
    private val flows: Array<Flow<*>>,
    private val kind: Int,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            2 -> combineTransform<BookWithUserBook?, Any?>(flows.map { it as Flow<BookWithUserBook?> }) { books: Array<BookWithUserBook?> ->
                TransformSuspendLambda(5).invoke(this, books)
            }.collect(collector)
            else -> throw IllegalArgumentException("No combination of kind $kind.")
        }
    }
}
