/*
 * Supplies a key function that returns null for every item it is given.
 */
package com.dorvevia.ui.screens

object BrowseViewRootDefaultKey : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
