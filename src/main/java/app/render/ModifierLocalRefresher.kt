/*
 * Refreshes a host's modifier locals: kind 0 has the host recompute them, and any other kind tells
 * its modifierLocal consumer they changed.
 */
package app.render

import androidx.compose.ui.modifier.ModifierLocalConsumer

class ModifierLocalRefresher(
    val host: LayoutNodeHost,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            host.updateModifierLocals()
        } else {
            val e0 = host.modifierLocal
            (e0 as ModifierLocalConsumer).onModifierLocalsUpdated(host)
        }
    }
}
