/*
 * Runs the holder's block as a one-argument suspend function applied to the stored input.
 */
package app.cache2

import blocks.BlockHolder

class BlockInvoker(
    private val holder: BlockHolder,
    private val input: Any,
) {
    suspend fun invoke(): Any? =
        (holder.block as suspend (Any?) -> Any?).invoke(input)
}
