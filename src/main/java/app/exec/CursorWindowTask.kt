/*
 * Deferred task whose kind chooses one of three actions, each casting the untyped token, options
 * and target fields to the types that action needs.
 */
package app.exec

import android.database.CursorWindow
import app.extras.ExtrasKey
import app.viewmodel.ViewModelExtrasList
import io.sentry.android.sqlite.SentryCrossProcessCursor

class CursorWindowTask(
    val token: Any?,
    val options: Int,
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Shortcut for the query case: fixes kind at 0 and stores the driver as target.
     */
    constructor(token: String, target: DatabaseDriver, options: Int) : this(token, options, target, 0)

    // kind 0 builds a query, kind 1 fills a cursor window, any other kind reads extras.
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val driver = target as DatabaseDriver
                return CursorQuery(
                    token as String,
                    driver.database,
                    options,
                    driver.windowSize,
                )
            }
            1 -> {
                (token as SentryCrossProcessCursor).delegate.fillWindow(options, target as CursorWindow)
                // Unit is returned so this branch still yields a value like the others.
                return Unit
            }
            else -> {
                return (token as ViewModelExtrasList).extras(options, target as ExtrasKey)
            }
        }
    }
}
