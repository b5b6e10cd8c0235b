/*
 * Supplies two shared UnaryFunction instances over an Android View. One returns the view's parent
 * when that parent is a View. The other returns the SavedStateRegistryOwner kept in the view's
 * tag.
 */
package app.ui.savedstate

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import app.functional.UnaryFunction
import com.dorvevia.unlimited.R

private enum class ViewLookupKind {
    VIEW_PARENT, FIND_OWNER
}

class ViewLookup private constructor(private val kind: ViewLookupKind) : UnaryFunction {

    override fun invoke(input: Any?): Any? {
        // A non-View input throws ClassCastException. A parent or tag of another type yields null.
        val view = input as View
        return when (kind) {
            ViewLookupKind.VIEW_PARENT -> view.parent as? View
            ViewLookupKind.FIND_OWNER -> view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
        }
    }

    companion object {
        @JvmField
        val parentLookup = ViewLookup(ViewLookupKind.VIEW_PARENT)

        @JvmField
        val ownerLookup = ViewLookup(ViewLookupKind.FIND_OWNER)
    }
}
