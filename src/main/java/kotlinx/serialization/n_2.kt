/*
 * Packs many Koin definition factories into one two-argument function class whose constructor id
 * picks which branch of invoke runs. For ids 1 through 28 and the else branch, the caller passes
 * the resolving Scope and the request's ParametersHolder. Each of those branches casts them, takes
 * its collaborators from the scope (branch 7 from the parameters instead) and returns a newly
 * constructed object. Branch 0 instead takes an Event and an optional list and returns whatever
 * p_2.c gives back. The id is the only state and is read-only, so a given instance always runs the
 * same branch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package kotlinx.serialization

import android.content.Context
import auth.AuthSession
import auth.AuthSessionRepository
import bookmark.BookmarkStore
import bookmarks.EventRecorder
import bookmarksync.BookmarkBookHandler
import bookmarksync.BookmarkSessionHandler
import bookmarksync.BookmarkSyncHandler
import app.download.CacheStore
import cachesync.CacheReader
import cachesync.CacheTransactionHandler
import cachesync.CacheWriter
import cachesync.CachedRequestHandler
import com.dorvevia.ui.framework.KoinViewModelWrapper
import configuration.Configuration
import download.DownloadProgressTracker
import download.DownloadStorage
import app.download2.RangedDownloader
import org.koin.core.error.DefinitionParameterException
import app.booksource.EventBus
import eventsync.EventForwarder
import kotlin.jvm.functions.Function2 as BinaryFunction
import kotlin.jvm.functions.Function1 as UnaryFunction
import http.HttpClient
import model.Event
import org.koin.ext.getFullName
import app.pagesync.ActionSource
import pagesync.PageSource
import pagesync.PageSyncCoordinator
import org.koin.core.parameter.ParametersHolder
import paths.AppDirectories
import app.cache.PathResolver
import app.playback.track.PositionState
import positionsync.PositionSyncHandler
import app.progress.ProgressScope
import app.billing.BookRepository
import purchase.DownloadHandler
import purchase.DownloadSettingsHandler
import purchase.DownloadTransactionHandler
import purchase.PurchaseProcessor
import purchase.PurchaseQueryHandler
import app.billing.PurchaseRequestHandler
import app.billing.PurchaseSyncHandler
import purchase.RequestDownloadHandler
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry
import rating.RateAppConfig
import app.rate.RateAppStore
import ratingsync.SyncHandler
import app.book.Downloader
import request.QueryState
import app.book.RequestSource
import rest.RestClient
import app.review.ReviewRepository
import review.ReviewStore
import reviewsync.ReviewSyncHandler
import org.koin.core.scope.Scope
import session.SessionHandler
import settings.SettingsStore
import settingssync.SettingsSyncHandler
import storage.FileStorage
import app.coroutine.TransactionApi
import transfer.TransferManager
import usecase.Dependencies
import user.UserRepository

/** Definition factories; [id] selects which instance is built from the scope. */
class n_2(@JvmField val id: Int) : BinaryFunction<Any?, Any?, Any?> {
    /**
     * The result is typed Any?, so whoever registers an instance must pair each id with the type
     * that branch returns. Every branch casts p1 and p2 first, so arguments of the wrong type
     * raise ClassCastException before anything is resolved. Collaborators are then fetched one by
     * one in the order written. If one has no definition, the lookup throws at that point and the
     * later ones are never requested.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Ids 0 to 28 are matched explicitly. Any other value, negative ones included, reaches the
        // else branch and returns a BookmarkBookHandler rather than throwing.
        when (id) {
            // This is the only branch not shaped as a factory. p1 must be an Event, and because
            // the second cast is nullable, p2 may be a List or null. The value from p_2.c is
            // passed back unchanged.
            0 -> return p_2.c(p1 as Event, p2 as List<*>?)
            1 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                // Passing null for both qualifier and parameters makes Koin resolve the default,
                // unqualified definition of each class. A binding declared only under a named
                // qualifier is not found this way. Branches 6 and 5 of this class construct the
                // RangedDownloader and DownloadStorage types requested here.
                return TransferManager(
                    scope.get<RangedDownloader>(RangedDownloader::class, null, null),
                    scope.get<PathResolver>(PathResolver::class, null, null),
                    scope.get<EventBus>(EventBus::class, null, null),
                    scope.get<DownloadStorage>(DownloadStorage::class, null, null)
                )
            }
            // Branches 2, 3 and 5 share one shape: a single Context lookup passed to a
            // one-argument constructor. Each result therefore depends only on which Context the
            // scope provides.
            2 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                val context = scope.get<Context>(Context::class, null, null)
                return AppDirectories(context)
            }
            3 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                val context = scope.get<Context>(Context::class, null, null)
                return RestClient(context)
            }
            // EventBus is also requested by branches 1, 8, 16, 17, 25 and 28. If it is declared as
            // a single definition, this tracker gets the same bus instance as those objects.
            // ProgressScope is requested only here and in branch 16.
            4 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                val context = scope.get<Context>(Context::class, null, null)
                val progressScope = scope.get<ProgressScope>(ProgressScope::class, null, null)
                val eventBus = scope.get<EventBus>(EventBus::class, null, null)
                return DownloadProgressTracker(context, progressScope, eventBus)
            }
            5 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                val context = scope.get<Context>(Context::class, null, null)
                return DownloadStorage(context)
            }
            // Configuration is fetched here and in branch 18 only, and HttpClient here and in
            // branch 26 only. If this factory is the one registered for RangedDownloader, branch 1
            // receives its result through scope.get.
            6 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                val httpClient = scope.get<HttpClient>(HttpClient::class, null, null)
                val configuration = scope.get<Configuration>(Configuration::class, null, null)
                return RangedDownloader(httpClient, configuration)
            }
            7 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                // This is the only branch that reads the ParametersHolder. The requester must pass
                // a Function1, for example with parametersOf. getOrNull looks a parameter up by
                // its class and returns null when none matches.
                val value = parameters.getOrNull<Any>(UnaryFunction::class)
                // With no function supplied, the branch fails at once with
                // DefinitionParameterException. Its message carries the expected type's full name,
                // so the error points at the missing parameter rather than at a later null call.
                if (value == null) {
                    val message = "No value found for type '" + UnaryFunction::class.getFullName() + "'"
                    throw DefinitionParameterException(message)
                }
                @Suppress("UNCHECKED_CAST")
                val function = value as UnaryFunction<Any?, Any?>
                return KoinViewModelWrapper(function)
            }
            8 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                // RequestSource, SettingsStore, QueryState, FileStorage, Downloader and
                // TransactionApi recur across the purchase and download branches 19 and 22 to 26.
                // Changing how one of them is defined therefore alters all of those handlers
                // together.
                val requestSource = scope.get<RequestSource>(RequestSource::class, null, null)
                val settingsStore = scope.get<SettingsStore>(SettingsStore::class, null, null)
                val queryState = scope.get<QueryState>(QueryState::class, null, null)
                val fileStorage = scope.get<FileStorage>(FileStorage::class, null, null)
                val downloader = scope.get<Downloader>(Downloader::class, null, null)
                val transactionApi = scope.get<TransactionApi>(TransactionApi::class, null, null)
                val eventBus = scope.get<EventBus>(EventBus::class, null, null)
                return PurchaseRequestHandler(requestSource, settingsStore, queryState, fileStorage, downloader, transactionApi, eventBus)
            }
            9 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                // AuthSessionRepository is requested here and in branches 10, 11, 18, 20, 21, 25,
                // 27 and 28, nine branches in all. A missing definition for it makes every one of
                // them throw.
                val bookmarkStore = scope.get<BookmarkStore>(BookmarkStore::class, null, null)
                val sessionRepository = scope.get<AuthSessionRepository>(AuthSessionRepository::class, null, null)
                return BookmarkSessionHandler(bookmarkStore, sessionRepository)
            }
            10 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                val reviewRepository = scope.get<ReviewRepository>(ReviewRepository::class, null, null)
                val reviewStore = scope.get<ReviewStore>(ReviewStore::class, null, null)
                val sessionRepository = scope.get<AuthSessionRepository>(AuthSessionRepository::class, null, null)
                // Branch 10 is the only one that asks for AuthSession itself in addition to the
                // repository. It therefore fails to resolve when the scope has no AuthSession
                // definition, even if the repository resolves.
                val session = scope.get<AuthSession>(AuthSession::class, null, null)
                // Dependencies is fetched last and passed as the final constructor argument in
                // every branch that uses it: 10, 11, 17, 18, 20, 21, 25 and 28.
                val dependencies = scope.get<Dependencies>(Dependencies::class, null, null)
                return ReviewSyncHandler(reviewRepository, reviewStore, sessionRepository, session, dependencies)
            }
            11 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                val fileStorage = scope.get<FileStorage>(FileStorage::class, null, null)
                // PositionState is requested by this branch and no other.
                val positionState = scope.get<PositionState>(PositionState::class, null, null)
                val sessionRepository = scope.get<AuthSessionRepository>(AuthSessionRepository::class, null, null)
                val dependencies = scope.get<Dependencies>(Dependencies::class, null, null)
                return PositionSyncHandler(fileStorage, positionState, sessionRepository, dependencies)
            }
            12 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                // Branches 12 to 15 all build on CacheStore. Only this one pairs it with
                // TransactionApi, and only branch 14 pairs it with RequestSource.
                val cacheStore = scope.get<CacheStore>(CacheStore::class, null, null)
                val transactionApi = scope.get<TransactionApi>(TransactionApi::class, null, null)
                return CacheTransactionHandler(cacheStore, transactionApi)
            }
            13 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                val cacheStore = scope.get<CacheStore>(CacheStore::class, null, null)
                return CacheReader(cacheStore)
            }
            14 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                val requestSource = scope.get<RequestSource>(RequestSource::class, null, null)
                val cacheStore = scope.get<CacheStore>(CacheStore::class, null, null)
                return CachedRequestHandler(requestSource, cacheStore)
            }
            15 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                val cacheStore = scope.get<CacheStore>(CacheStore::class, null, null)
                return CacheWriter(cacheStore)
            }
            16 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                // getAll returns every instance bound to PageSource, and on the next line to
                // ActionSource, not just one. Adding a source definition therefore extends the
                // coordinator without changing this branch. With none registered, the list is
                // simply empty and no error is raised.
                val pageSources = scope.getAll<PageSource>(PageSource::class)
                val actionSources = scope.getAll<ActionSource>(ActionSource::class)
                val progressScope = scope.get<ProgressScope>(ProgressScope::class, null, null)
                val transactionApi = scope.get<TransactionApi>(TransactionApi::class, null, null)
                val eventBus = scope.get<EventBus>(EventBus::class, null, null)
                return PageSyncCoordinator(pageSources, actionSources, progressScope, transactionApi, eventBus)
            }
            17 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                // EventForwarder receives the same EventBus type as the download and purchase
                // branches, so it sees whatever bus instance the scope gives them.
                val eventBus = scope.get<EventBus>(EventBus::class, null, null)
                val dependencies = scope.get<Dependencies>(Dependencies::class, null, null)
                return EventForwarder(eventBus, dependencies)
            }
            18 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                // Branches 18 and 26 are the only ones requesting UserRepository. RateAppConfig
                // and RateAppStore are used nowhere else in this class.
                val rateAppConfig = scope.get<RateAppConfig>(RateAppConfig::class, null, null)
                val rateAppStore = scope.get<RateAppStore>(RateAppStore::class, null, null)
                val userRepository = scope.get<UserRepository>(UserRepository::class, null, null)
                val sessionRepository = scope.get<AuthSessionRepository>(AuthSessionRepository::class, null, null)
                val configuration = scope.get<Configuration>(Configuration::class, null, null)
                val dependencies = scope.get<Dependencies>(Dependencies::class, null, null)
                return SyncHandler(rateAppConfig, rateAppStore, userRepository, sessionRepository, configuration, dependencies)
            }
            19 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                // Downloader is needed by branches 8, 19, 22, 23, 24, 25 and 26. Here it is paired
                // with SettingsStore, which branches 8, 21 and 28 also take.
                val downloader = scope.get<Downloader>(Downloader::class, null, null)
                val settingsStore = scope.get<SettingsStore>(SettingsStore::class, null, null)
                return DownloadSettingsHandler(downloader, settingsStore)
            }
            20 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                // Like branch 27, this one needs only two collaborators, one of them the shared
                // session repository.
                val sessionRepository = scope.get<AuthSessionRepository>(AuthSessionRepository::class, null, null)
                val dependencies = scope.get<Dependencies>(Dependencies::class, null, null)
                return SessionHandler(sessionRepository, dependencies)
            }
            21 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                val settingsStore = scope.get<SettingsStore>(SettingsStore::class, null, null)
                val sessionRepository = scope.get<AuthSessionRepository>(AuthSessionRepository::class, null, null)
                val dependencies = scope.get<Dependencies>(Dependencies::class, null, null)
                return SettingsSyncHandler(settingsStore, sessionRepository, dependencies)
            }
            22 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                val downloader = scope.get<Downloader>(Downloader::class, null, null)
                val fileStorage = scope.get<FileStorage>(FileStorage::class, null, null)
                val transactionApi = scope.get<TransactionApi>(TransactionApi::class, null, null)
                return DownloadTransactionHandler(downloader, fileStorage, transactionApi)
            }
            23 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                val downloader = scope.get<Downloader>(Downloader::class, null, null)
                return DownloadHandler(downloader)
            }
            24 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                val requestSource = scope.get<RequestSource>(RequestSource::class, null, null)
                val downloader = scope.get<Downloader>(Downloader::class, null, null)
                return RequestDownloadHandler(requestSource, downloader)
            }
            25 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                val queryState = scope.get<QueryState>(QueryState::class, null, null)
                val downloader = scope.get<Downloader>(Downloader::class, null, null)
                val requestSource = scope.get<RequestSource>(RequestSource::class, null, null)
                val fileStorage = scope.get<FileStorage>(FileStorage::class, null, null)
                val sessionRepository = scope.get<AuthSessionRepository>(AuthSessionRepository::class, null, null)
                // BookRepository is requested only here and in the else branch. With eight
                // collaborators, PurchaseSyncHandler has the longest dependency list in the class.
                val bookRepository = scope.get<BookRepository>(BookRepository::class, null, null)
                val eventBus = scope.get<EventBus>(EventBus::class, null, null)
                val dependencies = scope.get<Dependencies>(Dependencies::class, null, null)
                return PurchaseSyncHandler(queryState, downloader, requestSource, fileStorage, sessionRepository, bookRepository, eventBus, dependencies)
            }
            26 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                val downloader = scope.get<Downloader>(Downloader::class, null, null)
                val requestSource = scope.get<RequestSource>(RequestSource::class, null, null)
                val queryState = scope.get<QueryState>(QueryState::class, null, null)
                val fileStorage = scope.get<FileStorage>(FileStorage::class, null, null)
                val transactionApi = scope.get<TransactionApi>(TransactionApi::class, null, null)
                val userRepository = scope.get<UserRepository>(UserRepository::class, null, null)
                // Unlike branch 25, PurchaseProcessor takes UserRepository and HttpClient but
                // neither the session repository nor EventBus.
                val httpClient = scope.get<HttpClient>(HttpClient::class, null, null)
                return PurchaseProcessor(downloader, requestSource, queryState, fileStorage, transactionApi, userRepository, httpClient)
            }
            27 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                val queryState = scope.get<QueryState>(QueryState::class, null, null)
                val sessionRepository = scope.get<AuthSessionRepository>(AuthSessionRepository::class, null, null)
                return PurchaseQueryHandler(queryState, sessionRepository)
            }
            28 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                val bookmarkStore = scope.get<BookmarkStore>(BookmarkStore::class, null, null)
                val settingsStore = scope.get<SettingsStore>(SettingsStore::class, null, null)
                // EventRecorder is requested by this branch alone. BookmarkStore is shared with
                // branch 9 and the else branch.
                val eventRecorder = scope.get<EventRecorder>(EventRecorder::class, null, null)
                val sessionRepository = scope.get<AuthSessionRepository>(AuthSessionRepository::class, null, null)
                val eventBus = scope.get<EventBus>(EventBus::class, null, null)
                val dependencies = scope.get<Dependencies>(Dependencies::class, null, null)
                return BookmarkSyncHandler(bookmarkStore, settingsStore, eventRecorder, sessionRepository, eventBus, dependencies)
            }
            else -> {
                // This branch serves id 29 and every other unmatched id. Like the numbered
                // branches, it resolves both collaborators from the scope it is called with.
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
                val bookmarkStore = scope.get<BookmarkStore>(BookmarkStore::class, null, null)
                val bookRepository = scope.get<BookRepository>(BookRepository::class, null, null)
                return BookmarkBookHandler(bookmarkStore, bookRepository)
            }
        }
    }
}
