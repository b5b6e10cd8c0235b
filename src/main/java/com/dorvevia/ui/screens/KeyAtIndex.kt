/*
 * Maps a list index to the key computed from items[index]. An out-of-range index throws.
 */
package com.dorvevia.ui.screens

class KeyAtIndex(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Any?) -> Any? {

    override fun invoke(index: Any?): Any? = invoke((index as Number).toInt())

    fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
