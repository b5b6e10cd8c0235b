package app.database

import databaseimpl.CreateSchema

object SqlDriverFactory : z5.g_2 {
    const val SHORT_DELAY = 6L
    const val LONG_DELAY = 30L

    override fun a(driver: z5.f_2): z5.e_2 {
        return z5.b_2(CreateSchema(driver, null))
    }

    override fun b(
        driver: z5.f_2,
        startDelay: Long,
        endDelay: Long,
        vararg callbacks: z5.a_2,
    ): z5.e_2 {
        // Upgrades go through DatabaseSetup with no continuation. Callbacks are passed on in their
        // given order.
        return z5.b_2(
            DatabaseSetup(
                startDelay,
                endDelay,
                driver,
                null,
                callbacks,
            ),
        )
    }
}
