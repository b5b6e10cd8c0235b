/*
 * Returns the StateHolder's saved state, or null when it is empty; the scope goes unread.
 */
package app.query

import app.state.SaveScope

object EmptyMapFilter : (Any?, Any?) -> Any? {

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        p1 as SaveScope
        p2 as StateHolder
        val params = p2.saveState()
        if (params.isEmpty()) {
            return null
        }
        return params
    }
}
