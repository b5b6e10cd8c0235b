/*
 * Builds the objects of a Koin dependency graph through one class whose invoke picks a factory by
 * the index fixed at construction. Most factories take a Scope and a ParametersHolder, resolve
 * their dependencies from the scope by class and optional StringQualifier, and return a new
 * object. The order in which objects are created follows which definitions each branch asks for,
 * not the order of the indices. A few indices are two-argument callbacks instead: one builds
 * SeriesNames from a String and a Long, two compare an old and a new state and return a Boolean,
 * and one returns Unit.
 */
package app.di

import app.analytics.AnalyticsTracker
import app.auth.SessionHolder
import app.auth.SessionRepository
import app.auth.TokenSource as SessionStore
import app.billing.BookRepository
import app.billing.BookStoreRepository
import app.book.RequestSource
import app.booksource.EventBus
import app.prefetch.Prefetcher
import app.config.ApiConfig
import app.configuration.Build2
import app.configuration.Configuration2
import app.coroutine.DatabaseContributor
import app.coroutine.TransactionApi
import app.database.ContextHolder
import app.database.DatabaseHolder
import app.http.ApiClient
import app.http.ApiClient2
import app.inject.ServiceLocator
import app.library.state.ActiveBook
import app.logging.Logger2
import app.logs.LoggingService
import app.playback.track.PositionState
import app.progress.ProgressScope
import app.billing.sync.SyncHolder
import app.storage.SeriesNames
import app.store.AppStore
import app.usecase.UseCaseDependencies
import app.user.UserStore
import playback.BrowserFactory
import playback.CacheManager
import playback.LibraryBrowser
import playback.PageCache
import userstate.UserState
import net.HttpClientFactory

import android.content.Context
import android.os.Bundle

import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.asExecutor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import io.ktor.client.HttpClient
import kotlin.jvm.functions.Function2
import kotlin.reflect.KClass
import app.preferences.PreferenceStore

/**
 * Definition factories of the dependency graph, selected by [index].
 */
class DefinitionLambda(val index: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * Every branch casts both arguments before using them, so a caller must pass the pair its
     * index expects; a pair of the wrong types throws a ClassCastException.
     */
    override fun invoke(v1: Any?, v2: Any?): Any? {
        when (this.index) {
            0 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                // getAll collects every DatabaseContributor that is registered, so the holder gets
                // an empty list when there are none. A new contributor definition is picked up
                // without changing this branch.
                return DatabaseHolder(
                    first.get<Any>(ContextHolder::class, null, null) as ContextHolder,
                    first.getAll(DatabaseContributor::class)
                )
            }
            1 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                // Exposes a property of the DatabaseHolder from branch 0 as its own value. Each
                // call resolves the holder again, so this depends on branch 0's definition being
                // registered.
                return (first.get<Any>(DatabaseHolder::class, null, null) as DatabaseHolder).databaseAlias
            }
            2 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                // The key reference is resolved under the appApiKey qualifier, the same one that
                // branches 4 and 5 use. When that definition yields one shared instance, a key
                // written through any of these holders is read by the others.
                return ApiClient2(
                    (first.get<Any>(HttpClient::class, null, null) as HttpClient),
                    first.get<Any>(ApiConfig::class, null, null) as ApiConfig,
                    (first.get<Any>(AtomicReference::class, StringQualifier("appApiKey"), null) as AtomicReference<String?>)
                )
            }
            3 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                return ApiClient(first.get<Any>(ApiClient2::class, null, null) as ApiClient2)
            }
            4 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                // Wraps only the shared appApiKey reference and takes nothing else from the graph.
                return ReferenceHolder(first.get<Any>(AtomicReference::class, StringQualifier("appApiKey"), null) as AtomicReference<String?>)
            }
            5 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                // StoreHolder needs the EventBus built in branch 13, as well as the shared key
                // reference.
                return StoreHolder(
                    (first.get<Any>(PreferenceStore::class, null, null) as PreferenceStore),
                    (first.get<Any>(AtomicReference::class, StringQualifier("appApiKey"), null) as AtomicReference<String?>),
                    first.get<Any>(EventBus::class, null, null) as EventBus
                )
            }
            6 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                val transactionApi = first.get<Any>(TransactionApi::class, null, null) as TransactionApi
                // The Logger2 lookup passes parametersOf(null), a single null parameter, to the
                // logger's definition. Branches 7 and 13 resolve the logger in the same way.
                return UseCaseDependencies(
                    first.get<Any>(EventBus::class, null, null) as EventBus,
                    transactionApi,
                    first.get<Any>(Configuration2::class, null, null) as Configuration2,
                    first.get<Any>(Build2::class, null, null) as Build2,
                    (first.get<Any>(Logger2::class, null, { org.koin.core.parameter.parametersOf(null) }) as Logger2)
                )
            }
            7 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                return LoggingService(
                    (first.get<Any>(Logger2::class, null, { org.koin.core.parameter.parametersOf(null) }) as Logger2),
                    first.get<Any>(Configuration2::class, null, null) as Configuration2
                )
            }
            8 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                // SessionStore is the import alias of app.auth.TokenSource, so this builds a
                // TokenSource with no dependencies. Branch 9 then resolves it by that same class.
                return SessionStore()
            }
            9 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                return SessionRepository(
                    (first.get<Any>(UserStore::class, null, null) as UserStore),
                    (first.get<Any>(SessionStore::class, null, null) as SessionStore),
                    first.get<Any>(Configuration2::class, null, null) as Configuration2
                )
            }
            10 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                // Depends on the SessionRepository from branch 9, which in turn needs UserStore,
                // the TokenSource from branch 8 and Configuration2.
                return SessionHolder(first.get<Any>(SessionRepository::class, null, null) as SessionRepository)
            }
            11 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                // Shares the SessionRepository with branch 10, and adds the request source and the
                // transaction API.
                return BookRepository(
                    first.get<Any>(SessionRepository::class, null, null) as SessionRepository,
                    first.get<Any>(RequestSource::class, null, null) as RequestSource,
                    first.get<Any>(TransactionApi::class, null, null) as TransactionApi
                )
            }
            12 -> {
                // This pair is a String and a Long rather than a scope.
                val first = v1 as String
                val second = v2 as Long
                // The arguments are passed to SeriesNames in reverse order: invoke("Saga", 3L)
                // builds SeriesNames(3L, "Saga").
                return SeriesNames(second, first)
            }
            13 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                // Each ServiceLocator carries the scope and an index. This branch uses 1 to 3, and
                // branches 14 to 18 use 0, 5, 6, 4 and 7, so each index from 0 to 7 appears
                // exactly once in this class.
                val helper = ServiceLocator(first, 1)
                val helper2 = ServiceLocator(first, 2)
                val helper3 = ServiceLocator(first, 3)
                // This EventBus is what branches 5 and 6 resolve by class.
                return EventBus(
                    com.bumptech.glide.e_2.S0(helper),
                    com.bumptech.glide.e_2.S0(helper2),
                    com.bumptech.glide.e_2.S0(helper3),
                    first.get<Any>(ProgressScope::class, null, null) as ProgressScope,
                    first.get<Any>(TransactionApi::class, null, null) as TransactionApi,
                    (first.get<Any>(Logger2::class, null, { org.koin.core.parameter.parametersOf(null) }) as Logger2),
                    first.get<Any>(Configuration2::class, null, null) as Configuration2
                )
            }
            14 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                val helper4 = ServiceLocator(first, 0)
                return com.bumptech.glide.e_2.S0<Any?>(helper4)
            }
            15 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                return com.bumptech.glide.e_2.S0<Any?>(ServiceLocator(first, 5))
            }
            16 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                return com.bumptech.glide.e_2.S0<Any?>(ServiceLocator(first, 6))
            }
            17 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                return com.bumptech.glide.e_2.S0<Any?>(ServiceLocator(first, 4))
            }
            18 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                return com.bumptech.glide.e_2.S0<Any?>(ServiceLocator(first, 7))
            }
            19 -> {
                val first = v1 as UserState
                val second = v2 as UserState
                // Compares the user id of the previous state with that of the next state, using
                // null when there is no current user.
                val id = first.currentUser?.userId
                val id2 = second.currentUser?.userId
                // The result is true only when the id changes to a non-null value. For example,
                // null to "u1" gives true, "u1" to "u2" gives true, "u1" to null gives false, and
                // "u1" to "u1" gives false.
                return id != id2 && id2 != null
            }
            20 -> {
                val num = v1 as Int
                // Both the Int and the Bundle are cast and then set aside; the result is always
                // Unit.
                val args = v2 as Bundle?
                return Unit
            }
            21 -> {
                val state1 = v1 as ActiveBook
                val state2 = v2 as ActiveBook
                val localId1 = state1.book?.id
                val localId2 = state2.book?.id
                // The result is true when the book id differs, when the resume track differs, or
                // whenever the new book is null. For example, null to null gives true, because the
                // last test alone decides. The same book with the same resumeTrackId gives false.
                return (localId1 != localId2) || (state2.book?.resumeTrackId != state1.book?.resumeTrackId) || state2.book == null
            }
            22 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                // The LibraryBrowser passed in here comes from branch 23.
                return BrowserFactory(
                    first.get<Any>(Context::class, null, null) as Context,
                    (first.get<Any>(LibraryBrowser::class, null, null) as LibraryBrowser)
                )
            }
            23 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                return LibraryBrowser(
                    (first.get<Any>(AppStore::class, null, null) as AppStore),
                    first.get<Any>(AnalyticsTracker::class, null, null) as AnalyticsTracker,
                    (first.get<Any>(Prefetcher::class, null, null) as Prefetcher),
                    (first.get<Any>(SyncHolder::class, null, null) as SyncHolder),
                    (first.get<Any>(BookStoreRepository::class, null, null) as BookStoreRepository),
                    first.get<Any>(PositionState::class, null, null) as PositionState,
                    (first.get<Any>(CacheManager::class, null, null) as CacheManager),
                    first.get<Any>(PageCache::class, null, null) as PageCache
                )
            }
            24 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                // Uses the application context so that the long-lived provider does not hold a
                // shorter-lived context.
                return StandaloneDatabaseProvider(
                    ((first.get<Any>(Context::class, null, null) as Context).applicationContext),
                )
            }
            25 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                // java.io.File treats the child "/audio/" as a path relative to filesDir, so the
                // directory sits under the app's private files directory. Branch 26 resolves a
                // File under the DownloadAudioDirectory qualifier.
                return File(
                    (first.get<Any>(Context::class, null, null) as Context).applicationContext.filesDir,
                    "/audio/"
                )
            }
            26 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                // NoOpCacheEvictor never removes entries, so the cache keeps growing until content
                // is deleted. ExoPlayer's SimpleCache allows only one instance per directory at a
                // time, so this definition must not be built twice while an earlier instance is
                // still open.
                return SimpleCache(
                    first.get<Any>(File::class, StringQualifier("DownloadAudioDirectory"), null) as File,
                    NoOpCacheEvictor(),
                    first.get<Any>(DatabaseProvider::class, null, null) as DatabaseProvider
                )
            }
            27 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                // The factory receives the whole scope rather than already resolved dependencies.
                return HttpClientFactory(first)
            }
            28 -> {
                val first = v1 as Scope
                val second = v2 as ParametersHolder
                val dispatcher = kotlinx.coroutines.Dispatchers.IO
                // Use the dispatcher's own executor when it has one, else wrap the dispatcher
                val executorDispatcher = dispatcher as? wp.a1_2
                // The Cache argument is resolved by its interface type, which the SimpleCache from
                // branch 26 satisfies. Either way, the executor for the download tasks is derived
                // from Dispatchers.IO.
                return DownloadManager(
                    first.get<Any>(Context::class, null, null) as Context,
                    first.get<Any>(DatabaseProvider::class, null, null) as DatabaseProvider,
                    first.get<Any>(Cache::class, null, null) as Cache,
                    first.get<Any>(DataSource.Factory::class, null, null) as DataSource.Factory,
                    (executorDispatcher?.executor ?: dispatcher.asExecutor())
                )
            }
            else -> {
                // Any index not listed above, negative ones included, lands here and must be given
                // a (KClass, List) pair.
                return kotlinx.serialization.p_2.b(v1 as KClass<*>, v2 as List<*>)
            }
        }
    }
}
