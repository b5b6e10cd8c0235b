/*
 * Turns an item-based content type function into an index-based one by looking up items[index].
 */
package com.dorvevia.ui.screens

class ItemContentTypeMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Any?) -> Any? {

    override fun invoke(index: Any?): Any? = invoke((index as Number).toInt())

    fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
