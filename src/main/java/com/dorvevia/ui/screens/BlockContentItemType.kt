/*
 * Turns a list index into a content type by looking up the item at that index and passing it to
 * the contentType function.
 */
package com.dorvevia.ui.screens

class BlockContentItemType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
