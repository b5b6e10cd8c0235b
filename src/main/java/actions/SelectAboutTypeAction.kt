package actions

import app.action.Action
import app.library.AboutBookType

/**
 * Sent when a book's about page opens, before its BookAboutFetcher: the part of the state that
 * [aboutBookType] names goes back to loading, so the page does not show the book opened before.
 */
data class SelectAboutTypeAction(val aboutBookType: AboutBookType) : Action
