package com.dorvevia.ui.screens

/**
 * Maps a list index to the key of the item at that position.
 */
class NewBrowseViewKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {

    /**
     * Throws when index is outside items; key results must be unique.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
