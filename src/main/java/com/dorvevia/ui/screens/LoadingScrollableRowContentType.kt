package com.dorvevia.ui.screens

/**
 * Maps a list index to the content type of the item at that position.
 */
class LoadingScrollableRowContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    /**
     * Throws when index is outside items; nulls are passed through.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
