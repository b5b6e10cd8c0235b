package lazy

/**
 * Offset of an item within the layout: centered for kind 0, aligned to the end for kind 1,
 * and 0 otherwise.
 */
class LazyItemOffset(val kind: Int) : (LazyLayoutInfo, ItemMatch) -> Int {

    override fun invoke(
        layout: LazyLayoutInfo,
        item: ItemMatch
    ) = when(kind) {
        // With a viewport of 1000 and an item of 200, the centered offset is 400 and the end
        // offset is 800. Integer division drops half a pixel.
        0 -> (layout.viewportSize() - item.itemInfo.size) / 2
        1 -> layout.viewportSize() - item.itemInfo.size
        else -> 0
    }

    companion object {
        /**
         * Kind 2 reaches the else branch, so this offset is always 0.
         */
        val DEFAULT_OFFSET = LazyItemOffset(2)
    }
}
