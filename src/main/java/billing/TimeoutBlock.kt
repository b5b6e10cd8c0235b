/*
 * Fetches app state with `ModuleConfigLambda(20)`, then dispatches the stored `SelectSkuAction`.
 */
package billing

import app.state2.AppState
import app.storage.ModuleConfigLambda

class TimeoutBlock(
    val first: suspend (ModuleConfigLambda?) -> AppState?,
    val second: LogDispatcher,
    val block: SelectSkuAction
) {
    suspend operator fun invoke() {
        first(ModuleConfigLambda(20))
        second(block)
    }
}
