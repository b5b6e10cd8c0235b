package app.query

import app.state.StateRegistry

class QueryFilter(
    val predicate: StateRegistry?,
    val kind: Int,
) : (Any?) -> Any? {

    // kind 0 tells whether a value can be saved; any other kind restores a holder from a saved map.
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val pred = predicate
                // Without a registry, every value counts as savable.
                if (pred == null) {
                    return true
                }
                return pred.canSave(p1)
            }
            else -> {
                // Throws when the restored value is not a map.
                return StateHolder(predicate, p1 as Map<*, *>)
            }
        }
    }
}
