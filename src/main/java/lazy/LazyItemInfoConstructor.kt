/*
 * Wraps each LazyListItemInfo in a new ItemMatch, as a function value.
 */
package lazy

import androidx.compose.foundation.lazy.LazyListItemInfo

object LazyItemInfoConstructor : (LazyListItemInfo) -> ItemMatch {

    override fun invoke(p0: LazyListItemInfo): ItemMatch = ItemMatch(p0)
}
