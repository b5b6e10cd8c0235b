/*
 * Maps a condition controller to the simple name of its runtime class, not its declared type.
 */
package app.transform3

import androidx.work.impl.constraints.controllers.ConstraintController as ConditionController

internal object SimpleNameFunction : (ConditionController) -> String {
    override fun invoke(controller: ConditionController): String {
        return controller::class.java.simpleName
    }
}
