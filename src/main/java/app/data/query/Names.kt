// SQLDelight 2.0.2 classes that the decompiled code imports from this package under other names.
package app.data.query

typealias BaseDao = app.cash.sqldelight.TransacterImpl
typealias Query<RowType> = app.cash.sqldelight.Query<RowType>
