/*
 * Allocates a null-filled array with one slot per given flow, typed by an integer kind.
 */
package app.transform3

import app.bookinfo.BookWithUserBook
import androidx.work.impl.constraints.ConstraintsState as ConditionState
import kotlinx.coroutines.flow.Flow

// Creates the value array used when combining the given flows.
internal class ArrayFactory(
    private val elements: Array<Flow<*>>,
    private val kind: Int
) : () -> Array<out Any?> {
    override fun invoke(): Array<out Any?> {
        return when (kind) {
            0 -> {
                arrayOfNulls<ConditionState?>(elements.size)
            }

            1 -> {
                arrayOfNulls<Boolean?>(elements.size)
            }

            else -> {
                // Any kind other than 0 or 1 lands here, so an unknown kind silently yields a book
                // array.
                return arrayOfNulls<BookWithUserBook?>(elements.size)
            }
        }
    }
}
