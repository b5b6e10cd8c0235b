/*
 * Schema at version LONG_DELAY: create wraps CreateSchema and migrate wraps DatabaseSetup in async
 * values, so the work only runs when the result is awaited.
 */
package app.database

import databaseimpl.CreateSchema
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

object SqlDriverFactory : app.cash.sqldelight.db.SqlSchema<QueryResult.AsyncValue<Unit>> {
    /**
     * Start versions below this go through a legacy schema in DatabaseSetup before MigrateSchema
     * runs.
     */
    const val SHORT_DELAY = 6L
    const val LONG_DELAY = 30L
    /**
     * Fresh installs are created at version 30.
     */
    override val version: Long = LONG_DELAY

    override fun create(driver: SqlDriver): QueryResult.AsyncValue<Unit> {
        return QueryResult.AsyncValue(CreateSchema(driver))
    }

    override fun migrate(
        driver: SqlDriver,
        startDelay: Long,
        endDelay: Long,
        vararg callbacks: AfterVersion,
    ): QueryResult.AsyncValue<Unit> {
        // Upgrades go through DatabaseSetup. Callbacks are passed on in their
        // given order.
        return QueryResult.AsyncValue(
            DatabaseSetup(
                startDelay,
                endDelay,
                driver,
                callbacks,
            ),
        )
    }
}
