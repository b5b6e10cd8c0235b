/*
 * Key function that returns null for every item it receives.
 */
package com.dorvevia.ui.screens

object NullItemKey : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? = null
}
