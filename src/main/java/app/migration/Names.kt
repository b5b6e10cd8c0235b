package app.migration

/**
 * The session the migrations are handed (lazily): the session handler (app.di.SessionHandler, a
 * StoreBase), whose holder keeps the saved session.
 */
typealias UserSession = app.sync5.StoreBase

/**
 * What ServiceLocator kind 7 resolves: the lazy session of SessionClearMigration (the lazies of
 * DefinitionLambda 14-18 are those of TransactionRunner (EventBus), AldaRelRepository (DownloadQueue),
 * BookmarkRepository (CartSyncer), BookRepository (FileStorage) and SessionClearMigration), i.e. [UserSession].
 */
typealias MigrationService = app.sync5.StoreBase
