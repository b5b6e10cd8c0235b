package app.executor

import app.database.AppDatabase

/**
 * The database the repositories of a [app.coroutine.TransactionWrapper] query outside a
 * transaction (the observed queries, whose flows outlive any one transaction).
 */
class QueryExecutor(@JvmField val database: AppDatabase)
