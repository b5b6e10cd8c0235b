package app.database

/** The driver the legacy schema steps (app/database2/SchemaMigration.kt) run their SQL on. */
typealias Database = app.cash.sqldelight.db.SqlDriver
