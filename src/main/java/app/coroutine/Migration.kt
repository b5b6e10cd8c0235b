package app.coroutine

import app.cash.sqldelight.db.SqlDriver

/**
 * A data migration that runs on the open database right after the schema reaches [version]
 * (the classes in app/migration). The database holder turns each into a SQLDelight AfterVersion callback.
 */
interface Migration {
    val version: Long

    fun migrate(driver: SqlDriver)
}
