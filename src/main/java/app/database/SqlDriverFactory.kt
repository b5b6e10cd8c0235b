package app.database

import databaseimpl.CreateSchema

object SqlDriverFactory : app.cash.sqldelight.db.SqlSchema<z5.b_2<Unit>> {
    const val SHORT_DELAY = 6L
    const val LONG_DELAY = 30L
    override val version: Long = LONG_DELAY

    override fun create(driver: z5.f_2): z5.b_2<Unit> {
        return z5.b_2(CreateSchema(driver))
    }

    override fun migrate(
        driver: z5.f_2,
        startDelay: Long,
        endDelay: Long,
        vararg callbacks: z5.a_2,
    ): z5.b_2<Unit> {
        // Upgrades go through DatabaseSetup. Callbacks are passed on in their
        // given order.
        return z5.b_2(
            DatabaseSetup(
                startDelay,
                endDelay,
                driver,
                callbacks,
            ),
        )
    }
}
