/*
 * Returns Float.MAX_VALUE for any layout, ignoring its argument.
 */
package lazy

object MaxFloatProvider : (LazyLayoutInfo) -> Float {

    override fun invoke(layout: LazyLayoutInfo) = Float.MAX_VALUE
}
