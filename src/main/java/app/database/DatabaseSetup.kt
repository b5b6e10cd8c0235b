package app.database

import databaseimpl.MigrateSchema
import legacyprimary.PrimaryLegacySchema
import legacysecondary.SecondaryLegacySchema

/**
 * Two-stage schema upgrade from startDelay to endDelay, written as a coroutine state machine.
 * label records where to resume: 1 after the legacy stage, 2 after the main stage.
 */
class DatabaseSetup(
    @JvmField val startDelay: Long,
    @JvmField val endDelay: Long,
    @JvmField val driver: z5.f_2,
    continuation: vm.e_2?,
    @JvmField val callbacks: Array<out z5.a_2>,
) : xm.i_2(1, continuation), fn.k_2 {
    @JvmField
    var label = 0

    override fun create(completion: vm.e_2): vm.e_2 {
        return DatabaseSetup(startDelay, endDelay, driver, completion, callbacks)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as vm.e_2) as DatabaseSetup).invokeSuspend(rm.c0_2.a)
    }

    override fun invokeSuspend(param1: Any?): Any? {
        val suspended = wm.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                gm.i_2.M0(param1)
                val start = startDelay
                // Versions below the legacy schema's last one are migrated by that schema first.
                if (start < SqlDriverFactory.SHORT_DELAY) {
                    // label is set before the call so that, if it suspends, the resume goes on to
                    // the main migration without repeating the legacy stage.
                    label = 1
                    // Any ordinal other than 0 or 1 throws here, before any migration runs.
                    val legacySchema: z5.g_2 = when (mm.h_2.V().ordinal) {
                        0 -> PrimaryLegacySchema
                        1 -> SecondaryLegacySchema
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val legacyMigration = legacySchema.b(
                        driver,
                        start,
                        gc.a_2.D(endDelay, SqlDriverFactory.SHORT_DELAY),
                        *callbacks,
                    ) as z5.b_2
                    if (legacyMigration.b.invoke(this) === suspended) {
                        return suspended
                    }
                }
            }

            1 -> gm.i_2.M0(param1)
            2 -> {
                gm.i_2.M0(param1)
                return rm.c0_2.a
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Runs whether or not the legacy stage ran. Callbacks are copied before being handed over.
        val mainMigration = z5.b_2(
            MigrateSchema(
                gc.a_2.B(startDelay, SqlDriverFactory.SHORT_DELAY),
                endDelay,
                driver,
                null,
                callbacks.copyOf(),
            ),
        )
        // Set before invoking, so a resume after suspension returns without running the migration
        // again.
        label = 2
        if (mainMigration.b.invoke(this) === suspended) {
            return suspended
        }
        return rm.c0_2.a
    }
}
