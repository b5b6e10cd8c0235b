/*
 * Adapts an item-based span function to index-based calls. It passes items[index] to span, then
 * wraps the packed value of the returned ItemSpan in a new ItemSpan.
 */
package com.dorvevia.ui.screens

import grid.ItemSpan
import grid.ItemSpanScope

class ItemSpanMapper(
    private val span: (Any?, Any?) -> Any?,
    private val items: List<*>
) : (Any?, Any?) -> Any {

    override fun invoke(scope: Any?, index: Any?): Any {
        return ItemSpan(invokeSpan(scope as ItemSpanScope, (index as Number).toInt()))
    }

    fun invokeSpan(scope: ItemSpanScope, index: Int): Long {
        return (span
            .invoke(scope, items[index]) as ItemSpan).packedValue
    }
}
