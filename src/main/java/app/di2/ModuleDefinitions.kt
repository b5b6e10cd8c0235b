/*
 * Builds one Koin-managed object per call, choosing the type by the index fixed at construction,
 * so a single class can serve as the body of many definitions. Each branch pulls its constructor
 * arguments from the given Scope with get, in argument order, before the constructor runs. Some
 * arguments are wrapped in a synchronized lazy, which defers that lookup to the first read. This
 * is what lets BookmarkRepository and CartSyncer depend on each other without recursing at
 * construction. The view-model branches also read caller-supplied values from the
 * ParametersHolder.
 */
package app.di2

import app.billing.BookStoreRepository
import app.billing.sync.SyncHolder as BillingSync
import app.bookmark2.BookmarkRepository
import app.bookmark2.CartSyncer
import bookmarks.BookmarkEventHandler
import bookmarks.EventRecorder
import app.book.BookProductId
import app.book.Downloader
import app.book.DownloadQueue
import app.book.RequestSource
import app.book.ReviewId
import app.aldarel.AldaRelRepository
import app.booksource.EventBus
import app.cache.PathResolver
import app.configuration.Build2
import app.configuration.Configuration2
import app.continuation.RateAppStore
import app.coroutine.TransactionApi
import app.coroutine.TransactionRunner
import app.coroutine.TransactionWrapper
import app.coroutine2.DelegatingFetcher
import app.database.AppDatabase
import app.database.DatabaseHolder
import app.db.query.SqlDataSource
import app.db.transactions.TransactionFlow
import app.download.CacheStore
import app.download.feature.DownloadFeature
import app.download.sync.BookRepository
import app.download.sync.DownloadableBookSource
import app.download.sync.DownloadRepository
import app.download.sync.Preferences as RemoteClient
import app.error2.ErrorViewModel
import app.flow.ConnectionHolder
import app.jobs.BookmarkListViewModel
import app.jobs.BookmarkManageViewModel
import app.migration.AutoDownloadMigration
import app.migration.BookmarkIdMigration
import app.migration.DownloadCleanupMigration
import app.migration.SessionClearMigration
import app.migration.UserSession
import app.playback.track.PositionState
import app.prefetch.Prefetcher
import app.presenter.BookReviewRepository as BookActionsSource
import app.presenter.BookActionsViewModel
import app.presenter.CreateReviewViewModel
import app.progress.ProgressScope
import app.rate.RateConfig
import app.request.RequestWithParams
import app.selection.BookmarkConverter as AuthStore
import app.settings.SettingsStore
import app.sync2.WorkRequestRepository
import app.track.TrackStatusViewModel
import app.track2.FileStorage
import app.workflow.ReviewFormViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition bodies; the index selects which instance is built.
class ModuleDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any? {
    /**
     * Every call constructs a new object and this class keeps no reference to it, so any reuse of
     * an instance is decided by the caller's registration.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        // Any index outside 0 to 28, such as 29 or -1, falls through to the else branch and yields
        // an ErrorViewModel rather than failing.
        when (index) {
            // FileStorage is resolved only on the first read of the Lazy, through the scope
            // captured here. SYNCHRONIZED makes concurrent first reads perform a single lookup.
            0 -> return BookRepository(
                scope.get<TransactionWrapper>(),
                lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<FileStorage>() }
            )
            1 -> return AutoDownloadMigration(scope.get<Build2>())
            2 -> return DownloadCleanupMigration(scope.get<PathResolver>())
            // UserSession is resolved lazily, so building the migration does not require a session
            // to be resolvable yet.
            3 -> return SessionClearMigration(
                lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<UserSession>() }
            )
            4 -> return BookmarkIdMigration()
            5 -> {
                scope.get<TransactionWrapper>()
                return RateAppStore()
            }
            6 -> return TransactionFlow(
                scope.get<TransactionWrapper>(),
                scope.get<Configuration2>(),
                scope.get<ProgressScope>()
            )
            7 -> return WorkRequestRepository(
                scope.get<TransactionWrapper>(),
                scope.get<ProgressScope>(),
                scope.get<EventBus>()
            )
            // Resolving this branch triggers construction of all seven dependencies first, left to
            // right. A failure resolving any of them, for example BookRepository, aborts the whole
            // definition.
            8 -> return DownloadRepository(
                scope.get<TransactionWrapper>(),
                scope.get<FileStorage>(),
                scope.get<CacheStore>(),
                scope.get<BookRepository>(),
                scope.get<DownloadableBookSource>(),
                scope.get<EventBus>(),
                scope.get<RemoteClient>()
            )
            9 -> return DownloadableBookSource(
                scope.get<TransactionWrapper>(),
                scope.get<EventBus>()
            )
            // CartSyncer takes BookmarkRepository eagerly, while branch 11 takes CartSyncer
            // lazily.
            10 -> return CartSyncer(
                scope.get<TransactionWrapper>(),
                scope.get<FileStorage>(),
                scope.get<BookmarkRepository>()
            )
            // Because CartSyncer is only looked up when the Lazy is first read, building
            // BookmarkRepository does not immediately resolve CartSyncer, which itself needs
            // BookmarkRepository.
            11 -> return BookmarkRepository(
                scope.get<TransactionWrapper>(),
                scope.get<EventBus>(),
                lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<CartSyncer>() }
            )
            12 -> return SqlDataSource(
                scope.get<TransactionWrapper>()
            )
            // DownloadQueue is deferred here, while Downloader in branch 17 takes it eagerly.
            13 -> return AldaRelRepository(
                scope.get<TransactionWrapper>(),
                scope.get<CacheStore>(),
                lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<DownloadQueue>() },
                scope.get<EventBus>()
            )
            // The fully qualified name selects the app.downloads type, distinct from the imported
            // app.download.sync.DownloadRepository built by branch 8.
            14 -> return app.downloads.DownloadRepository(
                scope.get<TransactionWrapper>()
            )
            // Most branches above ask for TransactionWrapper, so if AppDatabase or TransactionApi
            // cannot be resolved, all of those branches fail too.
            15 -> return TransactionWrapper(
                scope.get<AppDatabase>(),
                scope.get<TransactionApi>()
            )
            // EventBus is deferred until first use, so the runner can be created before the bus is
            // resolvable.
            16 -> return TransactionRunner(
                scope.get<AppDatabase>(),
                scope.get<DatabaseHolder>(),
                scope.get<Configuration2>(),
                lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<EventBus>() }
            )
            17 -> return Downloader(
                scope.get<FileStorage>(),
                scope.get<RequestSource>(),
                scope.get<CacheStore>(),
                scope.get<DownloadQueue>(),
                scope.get<Configuration2>(),
                scope.get<TransactionApi>(),
                scope.get<ProgressScope>()
            )
            18 -> return EventRecorder(
                scope.get<BookmarkEventHandler>(),
                scope.get<FileStorage>(),
                scope.get<EventBus>()
            )
            19 -> return PositionState()
            // This is app.rate.RateAppStore, built from a RateConfig, not the
            // app.continuation.RateAppStore returned by branch 5.
            20 -> return app.rate.RateAppStore(
                scope.get<RateConfig>()
            )
            // Branches 6, 7 and 17 take ProgressScope eagerly, while ProgressScope itself defers
            // EventBus.
            21 -> return ProgressScope(
                lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<EventBus>() }
            )
            22 -> return SettingsStore()
            // getOrNull returns null when the caller passed no value of that type, so either id,
            // or both, can arrive as null.
            23 -> return CreateReviewViewModel(
                params.getOrNull<ReviewId>(),
                params.getOrNull<BookProductId>(),
                scope.get<DelegatingFetcher>(),
                scope.get<BookStoreRepository>(),
                scope.get<DownloadFeature>()
            )
            24 -> return BookActionsViewModel(
                scope.get<BookActionsSource>(),
                scope.get<BookStoreRepository>()
            )
            25 -> return BookmarkListViewModel(
                scope.get<BillingSync>(),
                scope.get<AuthStore>()
            )
            // Only the product id is optional here; the two stores always come from the scope.
            26 -> return BookmarkManageViewModel(
                params.getOrNull<BookProductId>(),
                scope.get<BillingSync>(),
                scope.get<AuthStore>()
            )
            // Unlike the other view models, ReviewId uses get, so the caller must supply a
            // ReviewId parameter for this branch to build.
            27 -> return ReviewFormViewModel(
                params.get<ReviewId>(),
                scope.get<DownloadFeature>()
            )
            // A missing BookProductId is passed on as null instead of failing construction.
            28 -> return TrackStatusViewModel(
                params.getOrNull<BookProductId>(),
                scope.get<Prefetcher>(),
                scope.get<BookStoreRepository>()
            )
            else -> return ErrorViewModel(
                scope.get<ConnectionHolder>(),
                scope.get<RequestWithParams>()
            )
        }
    }
}
