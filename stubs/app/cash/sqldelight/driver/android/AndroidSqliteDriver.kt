// Stand-in for SQLDelight's Android driver (app.cash.sqldelight:android-driver 2.0.2:
// AndroidSqliteDriver and its Callback), which is not served here. It is a working SqlDriver over
// androidx.sqlite's SupportSQLiteOpenHelper, that is over the framework SQLite (Robolectric runs
// the real SQLite). Only the members this app calls are here: the driver over an open helper
// (app/database/DatabaseHolder.kt) and the open-helper callback that creates or migrates the schema.
package app.cash.sqldelight.driver.android

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema

class AndroidSqliteDriver private constructor(
    private val openHelper: SupportSQLiteOpenHelper?,
    openDatabase: SupportSQLiteDatabase?,
) : SqlDriver {

    /** The database is opened (and so created or migrated) on first use, not when the driver is built. */
    constructor(openHelper: SupportSQLiteOpenHelper) : this(openHelper, null)

    private val database: SupportSQLiteDatabase by lazy { openDatabase ?: openHelper!!.writableDatabase }

    /** Table name -> listeners of the queries that read it. */
    private val listeners = LinkedHashMap<String, MutableSet<Query.Listener>>()

    /** The innermost open transaction of the calling thread. */
    private val transactions = ThreadLocal<Transaction?>()

    override fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<Long> {
        database.compileStatement(sql).use { statement ->
            if (binders != null) {
                ProgramBinder(statement).binders()
            }
            return QueryResult.Value(statement.executeUpdateDelete().toLong())
        }
    }

    override fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: (SqlCursor) -> QueryResult<R>,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<R> {
        val query = BoundQuery(sql, parameters)
        if (binders != null) {
            query.binders()
        }
        database.query(query).use { cursor ->
            // The mapper reads the rows now, while the cursor is still open.
            return QueryResult.Value(mapper(RowCursor(cursor)).value)
        }
    }

    override fun newTransaction(): QueryResult<Transacter.Transaction> {
        val enclosing = transactions.get()
        if (enclosing == null) {
            database.beginTransactionNonExclusive()
        }
        val transaction = Transaction(enclosing)
        transactions.set(transaction)
        return QueryResult.Value(transaction)
    }

    override fun currentTransaction(): Transacter.Transaction? = transactions.get()

    override fun addListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) {
            for (key in queryKeys) {
                listeners.getOrPut(key) { LinkedHashSet() }.add(listener)
            }
        }
    }

    override fun removeListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) {
            for (key in queryKeys) {
                listeners[key]?.remove(listener)
            }
        }
    }

    override fun notifyListeners(vararg queryKeys: String) {
        val toNotify = LinkedHashSet<Query.Listener>()
        synchronized(listeners) {
            for (key in queryKeys) {
                listeners[key]?.let { toNotify.addAll(it) }
            }
        }
        toNotify.forEach { it.queryResultsChanged() }
    }

    override fun close() {
        if (openHelper != null) openHelper.close() else database.close()
    }

    /**
     * Only the outermost transaction talks to SQLite; an inner one ends by handing the thread back
     * to the one that encloses it (Transacter decides what an inner failure means for the outer one).
     */
    private inner class Transaction(
        override val enclosingTransaction: Transaction?,
    ) : Transacter.Transaction() {
        override fun endTransaction(successful: Boolean): QueryResult<Unit> {
            if (enclosingTransaction == null) {
                if (successful) {
                    database.setTransactionSuccessful()
                }
                database.endTransaction()
            }
            transactions.set(enclosingTransaction)
            return QueryResult.Value(Unit)
        }
    }

    /**
     * Opens the driver on the database the open helper hands over while it creates or upgrades it,
     * and runs the schema there. Migrations registered as [AfterVersion] run inside the schema's
     * migrate, after the version they name.
     */
    open class Callback(
        private val schema: SqlSchema<QueryResult.Value<Unit>>,
        private vararg val callbacks: AfterVersion,
    ) : SupportSQLiteOpenHelper.Callback(schema.version.toInt()) {

        override fun onCreate(db: SupportSQLiteDatabase) {
            schema.create(AndroidSqliteDriver(null, db)).value
        }

        override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
            schema.migrate(AndroidSqliteDriver(null, db), oldVersion.toLong(), newVersion.toLong(), *callbacks).value
        }
    }
}

/** SQLDelight binds from index 0; SQLite programs from index 1. */
private class ProgramBinder(private val program: SupportSQLiteProgram) : SqlPreparedStatement {
    override fun bindBytes(index: Int, bytes: ByteArray?) {
        if (bytes == null) program.bindNull(index + 1) else program.bindBlob(index + 1, bytes)
    }

    override fun bindLong(index: Int, long: Long?) {
        if (long == null) program.bindNull(index + 1) else program.bindLong(index + 1, long)
    }

    override fun bindDouble(index: Int, double: Double?) {
        if (double == null) program.bindNull(index + 1) else program.bindDouble(index + 1, double)
    }

    override fun bindString(index: Int, string: String?) {
        if (string == null) program.bindNull(index + 1) else program.bindString(index + 1, string)
    }

    override fun bindBoolean(index: Int, boolean: Boolean?) {
        bindLong(index, boolean?.let { if (it) 1L else 0L })
    }
}

/** A query whose arguments are kept until SQLite asks for them in bindTo. */
private class BoundQuery(
    override val sql: String,
    override val argCount: Int,
) : SupportSQLiteQuery, SqlPreparedStatement {
    private val binds = arrayOfNulls<(SqlPreparedStatement) -> Unit>(argCount)

    override fun bindTo(statement: SupportSQLiteProgram) {
        val program = ProgramBinder(statement)
        binds.forEach { it?.invoke(program) }
    }

    override fun bindBytes(index: Int, bytes: ByteArray?) {
        binds[index] = { it.bindBytes(index, bytes) }
    }

    override fun bindLong(index: Int, long: Long?) {
        binds[index] = { it.bindLong(index, long) }
    }

    override fun bindDouble(index: Int, double: Double?) {
        binds[index] = { it.bindDouble(index, double) }
    }

    override fun bindString(index: Int, string: String?) {
        binds[index] = { it.bindString(index, string) }
    }

    override fun bindBoolean(index: Int, boolean: Boolean?) {
        binds[index] = { it.bindBoolean(index, boolean) }
    }
}

/** Column reads of the current row; SQL NULL reads as null. */
private class RowCursor(private val cursor: Cursor) : SqlCursor {
    override fun next(): QueryResult<Boolean> = QueryResult.Value(cursor.moveToNext())

    override fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)

    override fun getLong(index: Int): Long? = if (cursor.isNull(index)) null else cursor.getLong(index)

    override fun getBytes(index: Int): ByteArray? = if (cursor.isNull(index)) null else cursor.getBlob(index)

    override fun getDouble(index: Int): Double? = if (cursor.isNull(index)) null else cursor.getDouble(index)

    override fun getBoolean(index: Int): Boolean? = getLong(index)?.let { it == 1L }
}
