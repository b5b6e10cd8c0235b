// SQLDelight 2.0.2 classes that the decompiled code imports from this package under other names.
package app.exec

typealias SqlDriver = app.cash.sqldelight.db.SqlDriver
typealias SqlCursor = app.cash.sqldelight.db.SqlCursor
typealias SqlStatement = app.cash.sqldelight.db.SqlPreparedStatement
typealias ExecStep = app.cash.sqldelight.db.QueryResult<Any?>
typealias ExecResult<T> = app.cash.sqldelight.db.QueryResult.Value<T>
typealias ExecDeferred<T> = app.cash.sqldelight.db.QueryResult.AsyncValue<T>
