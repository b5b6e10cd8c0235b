/*
 * Adapts scrollBy into a (Float) -> Float, returning what scrollBy returns.
 */
package lazy

import ui.ScrollBehavior

class ScrollByFunction(
    val kind: Int,
    val scrollBehavior: ScrollBehavior
) : (Float) -> Float {

    override fun invoke(value: Float) = scrollBehavior.scrollBy(value)
}
