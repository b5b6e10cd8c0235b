/*
 * g_2 names the SQLDelight schema type whose create and migrate calls return QueryResult<Unit>.
 */
package z5

typealias g_2 = app.cash.sqldelight.db.SqlSchema<app.cash.sqldelight.db.QueryResult<kotlin.Unit>>
