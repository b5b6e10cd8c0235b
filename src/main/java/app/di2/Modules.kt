package app.di2

import android.content.Context
import app.aldarel.AldaRelRepository
import app.auth.SessionHolder
import app.auth.SessionRepository
import app.auth.TokenSource
import app.billing.BookAccessHandler
import app.billing.BookStoreRepository
import app.billing.ConsumptionHandler
import app.billing.ProductFetchHandler
import app.billing.PurchaseFeatureSpec
import app.billing.PurchaseRequestHandler
import app.billing.PurchaseSyncHandler
import app.billing.sync.SyncHolder
import app.book.Downloader
import app.book.RequestSource
import app.bookmark2.CartSyncer
import app.bookinfo.SyncStateHolder
import app.booksource.Subscriber
import app.booksource.SubscriberEntry
import app.booksource.SubscriberGroup
import app.cache.PathResolver
import app.config.ApiConfig
import app.coroutine2.DelegatingFetcher
import app.connectivity.NetworkAccess
import app.coroutine.Migration
import app.coroutine.TransactionApi
import app.coroutine.TransactionRunner
import app.coroutine.TransactionWrapper
import app.database.AppDatabase
import app.database.DatabaseHolder
import app.db.query.SqlDataSource
import app.di.DefinitionLambda
import app.di.ReferenceHolder
import app.di.StoreHolder
import app.download.feature.DownloadFeature
import app.download.sync.DownloadableBookSource
import app.download2.DownloadApi
import app.download2.RangedDownloader
import app.flow.ConnectionHolder
import app.flow2.FlagService
import app.http.ApiClient2
import app.logs.LoggingService
import app.migration.AutoDownloadMigration
import app.migration.BookmarkIdMigration
import app.migration.DownloadCleanupMigration
import app.migration.SessionClearMigration
import app.network.ConnectivityProvider
import app.pagesync.ActionSource
import app.pagesync.PageSyncState
import app.platform.AndroidConnectivityProvider
import app.playback.track.PositionState
import app.prefetch.Prefetcher
import app.presenter.BookReviewRepository
import app.progress.ProgressScope
import app.rate.RateAppPersistence
import app.request.RequestWithParams
import app.settings.SettingsRepository
import app.storage.ModuleConfigLambda
import app.syncstate.SyncStateDao
import app.sync2.WorkRequestRepository
import app.usecase.UseCaseDependencies
import app.user.UserStore
import bookmarks.EventRecorder
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager as MediaDownloadManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import download.BookDownloader
import download.DownloadRequestHandler
import download.DownloadStateHandler
import download.PlaylistSyncHandler
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import playback.BrowserFactory
import playback.LibraryBrowser
import java.io.File

/*
 * The modules that app.di.startKoin loads ahead of the caller's (the list of the decompiled start,
 * app/di/ModuleInitializer.java type 0): the database, the event bus and its sources
 * (ModuleConfigLambda 5 and 6), and the repositories, use cases and event-bus subscribers whose
 * definition bodies are app.di.DefinitionLambda and app.di2.ModuleDefinitions cases (the cases
 * app.di2.ModuleDefinition does not register). Each type is registered once across the app's
 * modules.
 */

/** The database (the "db module" of the start): SQLite holder, transactions and migrations. */
val databaseModule = module {
    single { DefinitionLambda(0).invoke(this, it) as DatabaseHolder }
    single<AppDatabase> { DefinitionLambda(1).invoke(this, it) as AppDatabase }
    single { ModuleDefinitions(15).invoke(this, it) as TransactionWrapper }
    single { ModuleDefinitions(16).invoke(this, it) as TransactionRunner } bind TransactionApi::class
    // DatabaseHolder collects every Migration (DefinitionLambda 0: getAll).
    single { ModuleDefinitions(1).invoke(this, it) as AutoDownloadMigration } bind Migration::class
    single { ModuleDefinitions(2).invoke(this, it) as DownloadCleanupMigration } bind Migration::class
    single { ModuleDefinitions(3).invoke(this, it) as SessionClearMigration } bind Migration::class
    single { ModuleDefinitions(4).invoke(this, it) as BookmarkIdMigration } bind Migration::class
}

/** The use cases' shared pieces, the start-up page sync and the error log handler. */
val coreModule = module {
    single { ModuleDefinitions(21).invoke(this, it) as ProgressScope }
    single { DefinitionLambda(6).invoke(this, it) as UseCaseDependencies }
    single { DefinitionLambda(7).invoke(this, it) as LoggingService } bind SubscriberEntry::class
    // The jobs the page sync runs at start (startKoin launches one session per source).
    single { BookDownloader(get(), get()) } bind ActionSource::class
    single { PageSyncState(getAll(), getAll(), get(), get(), get()) }
}

/** The REST client's pieces, the connectivity source and the download worker's downloader. */
val networkModule = module {
    single { DefinitionLambda(2).invoke(this, it) as ApiClient2 }
    single { DefinitionLambda(4).invoke(this, it) as ReferenceHolder }
    single { DefinitionLambda(5).invoke(this, it) as StoreHolder }
    single<ConnectivityProvider> { AndroidConnectivityProvider(get()) }
    // ApiClient2 asks the connectivity monitor (served as NetworkAccess) whether the device is online.
    single<ApiConfig> { get<NetworkAccess>() }
    single { RangedDownloader(get(), get()) }
}

/** The signed-in user: session token, session repository and the user's settings. */
val userModule = module {
    single { DefinitionLambda(8).invoke(this, it) as TokenSource }
    single { DefinitionLambda(9).invoke(this, it) as SessionRepository }
    single { DefinitionLambda(10).invoke(this, it) as SessionHolder }
    single { ModuleDefinitions(6).invoke(this, it) as UserStore }
    single { ModuleDefinitions(7).invoke(this, it) as WorkRequestRepository } bind SettingsRepository::class
    // The signed-in user's settings use case (ErrorViewModel's second argument, ModuleDefinitions 29).
    single { RequestWithParams(get(), get(), get()) }
}

/** Books, their downloads, reviews and positions. */
val bookModule = module {
    single { ModuleDefinitions(0).invoke(this, it) as app.download.sync.BookRepository } bind RequestSource::class
    single { DefinitionLambda(11).invoke(this, it) as app.billing.BookRepository }
    single { ModuleDefinitions(8).invoke(this, it) as app.download.sync.DownloadRepository }
    single { ModuleDefinitions(9).invoke(this, it) as DownloadableBookSource }
    single { ModuleDefinitions(12).invoke(this, it) as SqlDataSource }
    single { ModuleDefinitions(13).invoke(this, it) as AldaRelRepository }
    single { ModuleDefinitions(14).invoke(this, it) as app.downloads.DownloadRepository }
    single { ModuleDefinitions(17).invoke(this, it) as Downloader }
    single { ModuleDefinitions(19).invoke(this, it) as PositionState }
    single<PathResolver> { app.cache.FileStorage(get()) }
    single { app.download2.DownloadManager(get(), get(), get()) } bind DownloadApi::class
    factory { BookReviewRepository(get(), get(), get(), get(), get()) }
    // The use cases the view models (ModuleDefinitions 23-29) and the media browser take.
    single { BookStoreRepository(get(), get(), get(), get(), get(), get(), get(), get()) }
    single { DelegatingFetcher(get(), get()) }
    single { Prefetcher(get(), get(), get(), get()) }
    single { ConnectionHolder(get(), get()) }
    single { DownloadFeature(get(), get(), get(), get(), get()) }
    // The library's multi-selection the library view model (CombinedBookFlow) acts on.
    single { SyncStateDao(get()) } bind SyncStateHolder::class
}

/** The media browser and ExoPlayer's download cache for the playback service. */
val libraryModule = module {
    single { DefinitionLambda(22).invoke(this, it) as BrowserFactory }
    single { DefinitionLambda(23).invoke(this, it) as LibraryBrowser }
    single<DatabaseProvider> { DefinitionLambda(24).invoke(this, it) as DatabaseProvider }
    single(named("DownloadAudioDirectory")) { DefinitionLambda(25).invoke(this, it) as File }
    single<Cache> { DefinitionLambda(26).invoke(this, it) as Cache }
    single<DataSource.Factory> { DefinitionLambda(27).invoke(this, it) as DataSource.Factory }
    single { DefinitionLambda(28).invoke(this, it) as MediaDownloadManager }
}

/** Bookmarks, the rate-app flag and the event bus's subscribers. */
val syncModule = module {
    single { ModuleDefinitions(10).invoke(this, it) as CartSyncer }
    single { ModuleDefinitions(11).invoke(this, it) as app.bookmark2.BookmarkRepository }
    single { ModuleDefinitions(18).invoke(this, it) as EventRecorder }
    single { ModuleDefinitions(5).invoke(this, it) as app.continuation.RateAppStore } bind RateAppPersistence::class
    single { ModuleDefinitions(20).invoke(this, it) as app.rate.RateAppStore }
    single { SyncHolder(get(), get(), get(), get(), get()) }
    single { FlagService(get(), get(), get(), get(), get()) }
    single { PurchaseRequestHandler(get(), get(), get(), get(), get(), get(), get()) } bind Subscriber::class
    single { BookAccessHandler(get()) } bind Subscriber::class
    single { PurchaseSyncHandler(get(), get()) } bind Subscriber::class
    single { ProductFetchHandler(get(), get(), get()) } bind Subscriber::class
    single { ConsumptionHandler(get(), get()) } bind Subscriber::class
    single { PurchaseFeatureSpec(get(), get()) } bind SubscriberGroup::class
    // The bookmark sync: a book's pending changes on BookmarksWALEntryCreated, the user's on sign-in.
    single { app.billing.sync.BookDataSource(get(), get()) } bind SubscriberGroup::class
    single { app.billing.sync.UserDataSource(get(), get()) } bind SubscriberGroup::class
    single { PlaylistSyncHandler(get(), get()) } bind Subscriber::class
    single { DownloadStateHandler(get()) } bind Subscriber::class
    single { DownloadRequestHandler(get()) } bind Subscriber::class
}

/**
 * The modules in the order the start loads them (ahead of the caller's): database, configuration
 * (app.di.defaultModule, added by startKoin), then ModuleConfigLambda 13, core, ModuleConfigLambda
 * 6 (the lazy sources), network, book, ModuleConfigLambda 5 (event bus), library,
 * ModuleConfigLambda 10, sync, ModuleConfigLambda 9, user.
 */
fun startModules(): List<Module> = listOf(
    databaseModule,
    module { ModuleConfigLambda(13).invoke(this) },
    coreModule,
    module { ModuleConfigLambda(6).invoke(this) },
    networkModule,
    bookModule,
    module { ModuleConfigLambda(5).invoke(this) },
    libraryModule,
    module { ModuleConfigLambda(10).invoke(this) },
    syncModule,
    module { ModuleConfigLambda(9).invoke(this) },
    userModule,
)
