package app.storage

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * A select of the DAOs in the form SQLDelight generates for a named `.sq` query: it runs [sql]
 * with [parameters] values bound by [binders], maps each row with the mapper, and its listeners
 * hear of every change the DAOs notify on one of [tables].
 */
class TableQuery<out T : Any>(
    private val driver: SqlDriver,
    private val identifier: Int?,
    private val tables: Array<String>,
    private val label: String,
    private val sql: String,
    private val parameters: Int,
    private val binders: (SqlPreparedStatement.() -> Unit)?,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
        driver.addListener(*tables, listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        driver.removeListener(*tables, listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier, sql, mapper, parameters, binders)

    override fun toString(): String = label
}
