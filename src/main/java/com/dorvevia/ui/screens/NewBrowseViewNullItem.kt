package com.dorvevia.ui.screens

/**
 * Default content type: every item has no content type.
 */
object NewBrowseViewNullItem : (Any?) -> Nothing? {

    /**
     * Null for every item puts all items in one content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
