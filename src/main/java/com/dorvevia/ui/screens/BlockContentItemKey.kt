/*
 * Turns a list index into a key by looking up the item at that index and applying the key function
 * to it.
 */
package com.dorvevia.ui.screens

class BlockContentItemKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
