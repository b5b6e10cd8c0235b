/*
 * Builds one dependency object per index for a dependency scope. Each ModuleDefinitions2 instance
 * is fixed to an index when it is constructed. Calling it with a scope and parameters casts both
 * arguments, then builds that index's object from other objects fetched from the scope. Indices 0
 * through 14 each map to one type, and every other index falls through to ConnectivityMonitor.
 * Several indices supply the dependencies of others: index 5 needs index 6, which needs 7 and 8.
 * Only index 0 reads its parameters.
 */
package app.di2

import app.billing.BookStoreRepository
import app.book.RequestSource
import app.bookinfo.CombinedBookFlow
import app.bookinfo.SyncStateHolder
import app.booksource.EventBus
import app.aldarel.AldaRelRepository
import app.bookmark.WorkSpecMapper
import app.bookmark2.BookmarkRepository
import app.bookmark2.CartSyncer
import app.cache.CacheManager
import app.cache.DownloadHandler
import app.cache.PathResolver
import app.cache.RefCountedCache
import app.configuration.Configuration2
import app.coroutine.TransactionApi
import app.db.query.SqlDataSource
import app.di.ReferenceHolder
import app.download.sync.DownloadRepository
import app.download.sync.DownloadableBookSource
import app.download2.DownloadApi
import app.downloadstate.DownloadStateStore
import org.koin.core.error.DefinitionParameterException
import app.flow2.FlagService as FlowSource
import app.functional.BinaryFunction
import app.http.HttpClient
import app.network.ApiRequester
import app.network.ConnectivityMonitor
import app.network.NetworkClient
import app.network.ConnectivityProvider
import app.parameters.DefinitionParameters
import app.progress.ProgressScope
import app.review2.ReviewDataSource
import app.review2.ReviewStore
import app.scope.DependencyScope
import app.session2.BookListLoader
import app.store.StoreGateway
import app.sync.flows.FlagViewModel
import app.sync3.SyncManager
import app.sync4.SyncRepository
import app.track3.TrackingApi
import org.koin.ext.getFullName
import tracking.TrackingRepository

/**
 * The index is the only state and never changes, so a given instance always builds the same type.
 * Implementing (Any, Any) -> Any lets the instance be stored and called like a plain two-argument
 * function.
 */
class ModuleDefinitions2(
    private val index: Int,
) : (Any, Any) -> Any {
    /**
     * Both arguments arrive untyped. The casts at the top of each branch turn them into
     * DependencyScope and DefinitionParameters, and a value of any other runtime type makes the
     * cast throw ClassCastException before any lookup runs.
     */
    override fun invoke(
        scope: Any,
        params: Any,
    ): Any {
        // The when ends in else, so the method always returns an object or throws. Indices such as
        // 15, 20 or -1 all reach the else branch.
        when (index) {
            0 -> {
                return run {
                    // Casting a parameter by its bare name smart-casts it for the rest of the
                    // block. That is why scope.get and params.getOrNull compile without further
                    // casts.
                    scope as DependencyScope
                    params as DefinitionParameters
                    // The list is passed in as a definition parameter and is required
                    val ids = params.getOrNull<List<*>>(List::class)
                        ?: throw DefinitionParameterException("No value found for type '" + List::class.getFullName() + "'")
                    // If getOrNull found nothing, the throw has already left the method, so ids is
                    // non-null here. The repository and sync-state objects are fetched after the
                    // list has been checked.
                    CombinedBookFlow(ids as List<app.book.BookProductId>, scope.get<BookStoreRepository>(BookStoreRepository::class, null, null), scope.get<SyncStateHolder>(SyncStateHolder::class, null, null))
                }
            }
            1 -> {
                return run {
                    scope as DependencyScope
                    params as DefinitionParameters
                    // FlowSource is an import alias for app.flow2.FlagService, so this asks the
                    // scope for a FlagService.
                    FlagViewModel(scope.get<FlowSource>(FlowSource::class, null, null))
                }
            }
            2 -> {
                return run {
                    scope as DependencyScope
                    params as DefinitionParameters
                    // BookListLoader here is the type built by index 9. Configuration2,
                    // ProgressScope and TransactionApi are requested by several other branches as
                    // well.
                    SyncManager(
                        scope.get<DownloadRepository>(DownloadRepository::class, null, null),
                        scope.get<DownloadableBookSource>(DownloadableBookSource::class, null, null),
                        scope.get<BookListLoader>(BookListLoader::class, null, null),
                        scope.get<Configuration2>(Configuration2::class, null, null),
                        scope.get<ProgressScope>(ProgressScope::class, null, null),
                        scope.get<TransactionApi>(TransactionApi::class, null, null),
                    )
                }
            }
            3 -> {
                return run {
                    scope as DependencyScope
                    params as DefinitionParameters
                    // WorkSpecMapper is built by index 10. Arguments are fetched in the listed
                    // order, so if one lookup throws, the lookups before it have already run.
                    SyncRepository(
                        scope.get<RequestSource>(RequestSource::class, null, null),
                        scope.get<CartSyncer>(CartSyncer::class, null, null),
                        scope.get<BookmarkRepository>(BookmarkRepository::class, null, null),
                        scope.get<WorkSpecMapper>(WorkSpecMapper::class, null, null),
                        scope.get<Configuration2>(Configuration2::class, null, null),
                        scope.get<ProgressScope>(ProgressScope::class, null, null),
                        scope.get<TransactionApi>(TransactionApi::class, null, null),
                    )
                }
            }
            4 -> {
                return run {
                    scope as DependencyScope
                    params as DefinitionParameters
                    // ReviewDataSource is built by index 12. No branch in this class builds
                    // SqlDataSource.
                    StoreGateway(scope.get<ReviewDataSource>(ReviewDataSource::class, null, null), scope.get<SqlDataSource>(SqlDataSource::class, null, null))
                }
            }
            5 -> {
                return run {
                    scope as DependencyScope
                    params as DefinitionParameters
                    // Two of these dependencies come from this class: TrackingApi from index 13
                    // and DownloadHandler from index 6. Building a TrackingRepository therefore
                    // also walks the DownloadHandler chain.
                    TrackingRepository(
                        scope.get<TrackingApi>(TrackingApi::class, null, null),
                        scope.get<AldaRelRepository>(AldaRelRepository::class, null, null),
                        scope.get<RequestSource>(RequestSource::class, null, null),
                        scope.get<DownloadHandler>(DownloadHandler::class, null, null),
                        scope.get<ProgressScope>(ProgressScope::class, null, null),
                        scope.get<TransactionApi>(TransactionApi::class, null, null),
                    )
                }
            }
            6 -> {
                return run {
                    scope as DependencyScope
                    params as DefinitionParameters
                    // This is the widest definition here, with nine lookups. CacheManager comes
                    // from index 7 and RefCountedCache from index 8, and CacheManager asks for
                    // RefCountedCache again itself.
                    DownloadHandler(
                        scope.get<DownloadStateStore>(DownloadStateStore::class, null, null),
                        scope.get<DownloadApi>(DownloadApi::class, null, null),
                        scope.get<PathResolver>(PathResolver::class, null, null),
                        scope.get<CacheManager>(CacheManager::class, null, null),
                        scope.get<RefCountedCache>(RefCountedCache::class, null, null),
                        scope.get<HttpClient>(HttpClient::class, null, null),
                        scope.get<TransactionApi>(TransactionApi::class, null, null),
                        scope.get<ProgressScope>(ProgressScope::class, null, null),
                        scope.get<EventBus>(EventBus::class, null, null),
                    )
                }
            }
            7 -> {
                return run {
                    scope as DependencyScope
                    params as DefinitionParameters
                    // CacheManager depends on RefCountedCache, which index 8 builds, and it shares
                    // PathResolver, ProgressScope and EventBus with DownloadHandler.
                    CacheManager(
                        scope.get<PathResolver>(PathResolver::class, null, null),
                        scope.get<RefCountedCache>(RefCountedCache::class, null, null),
                        scope.get<ProgressScope>(ProgressScope::class, null, null),
                        scope.get<EventBus>(EventBus::class, null, null),
                    )
                }
            }
            8 -> {
                return run {
                    scope as DependencyScope
                    params as DefinitionParameters
                    // RefCountedCache needs only PathResolver and EventBus, and neither is built
                    // in this class. That puts it at the bottom of the chain 8 to 7 to 6 to 5.
                    RefCountedCache(scope.get<PathResolver>(PathResolver::class, null, null), scope.get<EventBus>(EventBus::class, null, null))
                }
            }
            9 -> {
                return run {
                    scope as DependencyScope
                    params as DefinitionParameters
                    // Indices 9 to 13 each wrap a single NetworkClient lookup. This one feeds
                    // SyncManager at index 2.
                    BookListLoader(scope.get<NetworkClient>(NetworkClient::class, null, null))
                }
            }
            10 -> {
                return run {
                    scope as DependencyScope
                    params as DefinitionParameters
                    // WorkSpecMapper is consumed by SyncRepository at index 3.
                    WorkSpecMapper(scope.get<NetworkClient>(NetworkClient::class, null, null))
                }
            }
            11 -> {
                return run {
                    scope as DependencyScope
                    params as DefinitionParameters
                    // No other branch in this class requests ReviewStore.
                    ReviewStore(scope.get<NetworkClient>(NetworkClient::class, null, null))
                }
            }
            12 -> {
                return run {
                    scope as DependencyScope
                    params as DefinitionParameters
                    // ReviewDataSource is consumed by StoreGateway at index 4.
                    ReviewDataSource(scope.get<NetworkClient>(NetworkClient::class, null, null))
                }
            }
            13 -> {
                return run {
                    scope as DependencyScope
                    params as DefinitionParameters
                    // TrackingApi is consumed by TrackingRepository at index 5.
                    TrackingApi(scope.get<NetworkClient>(NetworkClient::class, null, null))
                }
            }
            14 -> {
                return run {
                    scope as DependencyScope
                    params as DefinitionParameters
                    // HttpClient is also requested by DownloadHandler at index 6. ReferenceHolder
                    // is requested only here.
                    ApiRequester(
                        scope.get<Configuration2>(Configuration2::class, null, null),
                        scope.get<ReferenceHolder>(ReferenceHolder::class, null, null),
                        scope.get<HttpClient>(HttpClient::class, null, null),
                    )
                }
            }
            else -> {
                return run {
                    scope as DependencyScope
                    params as DefinitionParameters
                    // Because this is the else branch, ConnectivityMonitor is returned for index
                    // 15 and for any index outside 0 to 14.
                    ConnectivityMonitor(
                        scope.get<ConnectivityProvider>(ConnectivityProvider::class, null, null),
                        scope.get<EventBus>(EventBus::class, null, null),
                        scope.get<Configuration2>(Configuration2::class, null, null),
                        scope.get<ProgressScope>(ProgressScope::class, null, null),
                    )
                }
            }
        }
    }
}
