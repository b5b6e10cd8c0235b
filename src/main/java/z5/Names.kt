package z5

typealias a_2 = app.cash.sqldelight.db.AfterVersion
typealias b_2<T> = app.cash.sqldelight.db.QueryResult.AsyncValue<T>
typealias e_2 = app.cash.sqldelight.db.QueryResult<kotlin.Unit>
typealias f_2 = app.cash.sqldelight.db.SqlDriver
typealias g_2 = app.cash.sqldelight.db.SqlSchema<app.cash.sqldelight.db.QueryResult<kotlin.Unit>>
