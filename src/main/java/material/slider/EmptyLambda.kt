/*
 * A shared no-argument callback that does nothing and returns Unit.
 */
package material.slider

object EmptyLambda : () -> Any? {
    override fun invoke(): Any? = Unit
}
