// SQLDelight 2.0.2 classes that the decompiled code imports from this package under other names.
package app.exec.cursor

typealias ExecCursor = app.cash.sqldelight.db.SqlCursor
