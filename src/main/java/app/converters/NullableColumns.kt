package app.converters

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.db.SqlCursor

/** The step the generated row mappers share for an adapted INTEGER column. */
object NullableColumns {
    /** Reads column [index] as a Long and decodes it with [adapter]; a NULL column gives null. */
    @JvmStatic
    fun readNullable(cursor: SqlCursor, index: Int, adapter: ColumnAdapter<Any, Any>): Any? =
        cursor.getLong(index)?.let { adapter.decode(it) }
}
