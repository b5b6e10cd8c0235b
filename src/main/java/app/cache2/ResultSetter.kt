/*
 * Stores the value into ref, casting it to Result when kind is 0 and to JsonElement for any other
 * kind; it always returns Unit.
 */
package app.cache2

import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement

class ResultSetter(private val kind: Int, private val ref: Ref.ObjectRef<Any?>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                ref.element = value as Result
                Unit
            }
            else -> { ref.element = value as JsonElement; Unit }
        }
}
