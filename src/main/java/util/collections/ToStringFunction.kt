/*
 * Turns one element into text with toString; a null element throws.
 */
package util.collections

object ToStringFunction : (Any?) -> String {
    override fun invoke(p1: Any?): String = p1!!.toString()
}
