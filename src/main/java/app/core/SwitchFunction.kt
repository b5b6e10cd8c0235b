/*
 * Runs one of a set of one-argument callbacks, chosen by an integer fixed at construction, each of
 * which casts the captured context and the argument to the types it expects. Indexes 1 and 2 fill
 * a Koin module builder with singleton and factory definitions. Each singleton is queued for eager
 * creation when the builder is marked created-at-start, and extra interface types are registered
 * against the same instance. Index 3 fills a Sentry options object, index 4 rebuilds user
 * settings, and indexes 5 and 18 turn a cursor row into a value through a captured function. The
 * remaining indexes, up to 28 plus a fallback, bind fields of the captured query object onto an
 * SQL statement by position, starting at zero.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.core

import app.bookmarks.BookmarkRepository
import app.config.AppConfiguration
import app.configuration.SentrySettings
import app.network.NetworkType
import app.data.BookmarkRepositoryImpl
import app.data.DownloadRepositoryImpl
import app.data.LibraryRepositoryImpl
import app.data.OrderRepositoryImpl
import app.di.AppModules
import app.di.CoreDefinition
import app.di.DataDefinition
import app.di.DefinitionLambda
import app.di.ReferenceHolder
import app.di.StoreHolder
import app.downloads.DownloadRepository
import app.exec.SqlCursor
import app.exec.SqlStatement
import app.inject.Definitions
import app.library.LibraryRepository
import app.logging.Logger
import app.analytics.ApiService
import app.network.HttpClientProvider
import app.orders.OrderRepository
import app.platform.PlatformServices
import app.player.PlayerController
import app.player.PlayerViewModel
import app.repository.SessionRepository
import app.repository.UserRepository
import app.settings.UserSettings
import app.storage.BookByIdQuery
import app.storage.BookQuery
import app.storage.BookSkuUserQuery
import app.storage.BookUserQueries
import app.storage.BookmarkQuery
import app.storage.BookmarkQuery2
import app.storage.BookmarkWalBookQueries
import app.storage.BookmarkWalExistsQueries
import app.storage.LibraryQuery
import app.storage.PendingOrderSelectQuery
import app.store.ActionDispatcher
import app.store.AppStore
import app.store.StateHolder
import app.store.StoreFactory
import app.store.UserDataSource
import app.sync.BookmarkSync
import app.tracking.EventTracker
import com.dorvevia.ui.ActivityHolder
import concurrency.WorkScope
import di.definition.Definition
import di.definition.DefinitionBinding
import di.definition.DefinitionKind
import di.instance.FactoryProvider
import di.module.ModuleBuilder
import di.qualifier.NamedQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.binds
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass

/** Runs one of several small callbacks, chosen by [index], on the captured [context]. */
class SwitchFunction(
    val index: Int,
    val context: Any?,
) : (Any?) -> Any? {
  /**
   * A context or argument of the wrong type throws ClassCastException at the first cast in its
   * branch. Only indexes 4, 5 and 18 return a computed value; every other branch works through
   * side effects and falls through to return Unit.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p0: Any?): Any? {
    when (index) {
      // Ignores the argument and only sets the captured wrapper's pointer flag to true.
      0 -> {
        (context as SwiftObjectWrapper).pointer = true
      }
      1 -> {
        // The argument is the module under construction, and the ActivityHolder singleton below is
        // registered into it.
        val bean = p0 as ModuleBuilder
        // Read only; the value is not used here.
        AppModules.module
        // The singleton's factory is DefinitionLambda index 0, which carries the holder captured
        // as context.
        val definition = DefinitionLambda(0, context as ActivityHolder)
        val instance =
            Definitions.createSingle(
                Definition(
                    ScopeRegistry.rootScopeQualifier,
                    ActivityHolder::class,
                    null,
                    definition,
                    DefinitionKind.Singleton,
                ),
                bean,
            )
        // Without created-at-start, Koin builds a singleton on its first lookup instead of at
        // startup.
        if (bean._createdAtStart) bean.eagerInstances.add(instance)
      }
      2 -> {
        // The captured configuration is passed on to the AppConfiguration definition further down
        // this branch.
        val configuration = context as AppConfiguration
        val appModule = p0 as ModuleBuilder
        // Every definition in this branch uses the root scope qualifier.
        val root = ScopeRegistry.rootScopeQualifier
        val singleton = DefinitionKind.Singleton

        val platformServices =
            Definitions.createSingle(
                Definition(root, PlatformServices::class, null, CoreDefinition(11), singleton),
                appModule,
            )
        // The flag is read once and reused for each later eager check in this branch.
        val createdAtStart = appModule._createdAtStart
        if (createdAtStart) appModule.eagerInstances.add(platformServices)

        val baseLogger =
            Definitions.createSingle(
                Definition(root, Logger::class, NamedQualifier("BaseLogger"), CoreDefinition(21), singleton),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(baseLogger)

        // The unqualified Logger is a factory, so each lookup without a qualifier gets a new
        // instance, while the BaseLogger-named one above is shared. Factory definitions are never
        // added to the eager list.
        val factory = DefinitionKind.Factory
        appModule.indexPrimaryType(
            FactoryProvider(Definition(root, Logger::class, null, CoreDefinition(28), factory)))

        // AtomicReference is registered without type arguments, so the appApiKey name is the only
        // thing that tells this definition apart from any other AtomicReference.
        val apiKey =
            Definitions.createSingle(
                Definition(
                    root, AtomicReference::class, NamedQualifier("appApiKey"), CoreDefinition(29), singleton),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(apiKey)

        val httpClientProvider =
            Definitions.createSingle(
                Definition(root, HttpClientProvider::class, null, DataDefinition(0), singleton),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(httpClientProvider)

        val apiService =
            Definitions.createSingle(
                Definition(root, ApiService::class, null, DataDefinition(1), singleton),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(apiService)

        val sessionRepository =
            Definitions.createSingle(
                Definition(root, SessionRepository::class, null, DataDefinition(2), singleton),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(sessionRepository)

        val userRepository =
            Definitions.createSingle(
                Definition(root, UserRepository::class, null, DataDefinition(3), singleton),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(userRepository)
        // UserDataSource is added to the definition's secondary types and stored in the mappings
        // under its own index key. As a result, a lookup by UserDataSource returns the same
        // UserRepository singleton.
        val userSourceType = UserDataSource::class
        val userRepositoryDefinition = userRepository.beanDefinition
        userRepositoryDefinition.secondaryTypes = userRepositoryDefinition.secondaryTypes + userSourceType
        // The key combines the interface class with the definition's own qualifier and scope
        // qualifier, so it matches what an unqualified root-scope lookup of UserDataSource builds.
        val userSourceKey =
            org.koin.core.definition.indexKey(
                userSourceType, userRepositoryDefinition.qualifier, userRepositoryDefinition.scopeQualifier)
        // The mapping table is reused for the later manual registrations of LibraryRepository,
        // OrderRepository and DownloadRepository.
        val mappings = appModule.mappings
        mappings.put(userSourceKey, userRepository)

        val storeHolder =
            Definitions.createSingle(
                Definition(root, StoreHolder::class, null, DataDefinition(4), singleton),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(storeHolder)

        val referenceHolder =
            Definitions.createSingle(
                Definition(root, ReferenceHolder::class, null, DataDefinition(5), singleton),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(referenceHolder)

        // Registered through DefinitionLambda index 3, which carries the configuration captured by
        // this branch.
        val configurationInstance =
            Definitions.createSingle(
                Definition(
                    root, AppConfiguration::class, null, DefinitionLambda(3, configuration), singleton),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(configurationInstance)

        // The Function2 singletons share class and scope, so each NamedQualifier is what keeps
        // their index keys apart. Two with the same name would map to one key.
        val requestIntercept =
            Definitions.createSingle(
                Definition(
                    root,
                    Function2::class,
                    NamedQualifier("RequestInterceptMiddleware"),
                    CoreDefinition(12),
                    singleton,
                ),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(requestIntercept)

        val toastIntercept =
            Definitions.createSingle(
                Definition(
                    root,
                    Function2::class,
                    NamedQualifier("ToastInterceptMiddleware"),
                    CoreDefinition(13),
                    singleton,
                ),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(toastIntercept)

        val storeFactory =
            Definitions.createSingle(
                Definition(root, StoreFactory::class, null, CoreDefinition(14), singleton),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(storeFactory)

        val appStore =
            Definitions.createSingle(
                Definition(root, AppStore::class, null, CoreDefinition(15), singleton),
                appModule,
            )
        // The binds call below exposes this AppStore singleton as StateHolder and ActionDispatcher
        // too. It reaches the same result as the manual secondary-type and mapping steps, but for
        // two interfaces at once.
        if (createdAtStart) appModule.eagerInstances.add(appStore)
        (DefinitionBinding<*>::binds)(
            DefinitionBinding(appModule, appStore),
            listOf<KClass<*>>(StateHolder::class, ActionDispatcher::class).toTypedArray(),
        )

        val purchaseRequest =
            Definitions.createSingle(
                Definition(
                    root,
                    Function2::class,
                    NamedQualifier("PurchaseRequestMiddleware"),
                    CoreDefinition(16),
                    singleton,
                ),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(purchaseRequest)

        // Named BackgroundScope, so a lookup must pass that qualifier to reach it.
        val backgroundScope =
            Definitions.createSingle(
                Definition(
                    root, WorkScope::class, NamedQualifier("BackgroundScope"), CoreDefinition(17), singleton),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(backgroundScope)

        val loggerMiddleware =
            Definitions.createSingle(
                Definition(
                    root, Function2::class, NamedQualifier("LoggerMiddleware"), CoreDefinition(18), singleton),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(loggerMiddleware)

        val analyticsMiddleware =
            Definitions.createSingle(
                Definition(
                    root,
                    Function2::class,
                    NamedQualifier("AnalyticsMiddleware"),
                    CoreDefinition(19),
                    singleton,
                ),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(analyticsMiddleware)

        val eventTracker =
            Definitions.createSingle(
                Definition(root, EventTracker::class, null, CoreDefinition(20), singleton),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(eventTracker)

        // The concrete class is the primary type here; the interface is attached just below.
        val libraryRepository =
            Definitions.createSingle(
                Definition(root, LibraryRepositoryImpl::class, null, CoreDefinition(22), singleton),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(libraryRepository)
        // These are the same steps as for UserDataSource: LibraryRepository becomes a secondary
        // type and is mapped to this instance.
        val libraryType = LibraryRepository::class
        val libraryDefinition = libraryRepository.beanDefinition
        libraryDefinition.secondaryTypes = libraryDefinition.secondaryTypes + libraryType
        val libraryKey =
            org.koin.core.definition.indexKey(
                libraryType, libraryDefinition.qualifier, libraryDefinition.scopeQualifier)
        mappings.put(libraryKey, libraryRepository)

        val bookmarkRepository =
            Definitions.createSingle(
                Definition(root, BookmarkRepositoryImpl::class, null, CoreDefinition(23), singleton),
                appModule,
            )
        // The binds call below exposes the instance as both BookmarkRepository and BookmarkSync,
        // so both resolve to one shared object.
        if (createdAtStart) appModule.eagerInstances.add(bookmarkRepository)
        (DefinitionBinding<*>::binds)(
            DefinitionBinding(appModule, bookmarkRepository),
            arrayOf<KClass<*>>(BookmarkRepository::class, BookmarkSync::class),
        )

        val orderRepository =
            Definitions.createSingle(
                Definition(root, OrderRepositoryImpl::class, null, CoreDefinition(24), singleton),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(orderRepository)
        // OrderRepository is attached to OrderRepositoryImpl through the same manual
        // secondary-type and mapping steps.
        val orderType = OrderRepository::class
        val orderDefinition = orderRepository.beanDefinition
        orderDefinition.secondaryTypes = orderDefinition.secondaryTypes + orderType
        val orderKey =
            org.koin.core.definition.indexKey(orderType, orderDefinition.qualifier, orderDefinition.scopeQualifier)
        mappings.put(orderKey, orderRepository)

        val downloadRepository =
            Definitions.createSingle(
                Definition(root, DownloadRepositoryImpl::class, null, CoreDefinition(25), singleton),
                appModule,
            )
        if (createdAtStart) appModule.eagerInstances.add(downloadRepository)
        // DownloadRepository is attached to DownloadRepositoryImpl through the same manual
        // secondary-type and mapping steps.
        val downloadType = DownloadRepository::class
        val downloadDefinition = downloadRepository.beanDefinition
        downloadDefinition.secondaryTypes = downloadDefinition.secondaryTypes + downloadType
        val downloadKey =
            org.koin.core.definition.indexKey(
                downloadType, downloadDefinition.qualifier, downloadDefinition.scopeQualifier)
        mappings.put(downloadKey, downloadRepository)

        // PlayerViewModel and PlayerController are factories, so each lookup gets a fresh object,
        // and they skip the created-at-start check.
        appModule.indexPrimaryType(
            FactoryProvider(Definition(root, PlayerViewModel::class, null, CoreDefinition(26), factory)))
        appModule.indexPrimaryType(
            FactoryProvider(Definition(root, PlayerController::class, null, CoreDefinition(27), factory)))
      }
      3 -> {
        val context = context as SentrySettings
        // The argument's fields a, d and b take dns, environment and release from the captured
        // settings, and fields c and e are set to false.
        val it = p0 as io.sentry.kotlin.multiplatform.e_2
        it.e = false
        it.a = context.dns
        it.c = false
        it.d = context.environment
        it.b = context.release
      }
      4 -> {
        // Returns a new UserSettings that keeps each of the argument's fields except the third,
        // which becomes the captured NetworkType. The argument itself is left unchanged.
        val it = p0 as UserSettings
        return UserSettings(
            it.profileId,
            it.isBookmarkCreatedAtSortAsc,
            context as NetworkType,
            it.deleteDownloadedBookAfterItIsFinished,
            it.automaticallyStartBookDownloading,
        )
      }
      5 -> {
        // Column 0 is read as a string and column 1 as a long, then both go to the captured
        // mapper. A null in either column throws NullPointerException at the !! before the mapper
        // runs.
        val cursor = p0 as SqlCursor
        return (context as (String, Long) -> Any?).invoke(cursor.getString(0)!!, cursor.getLong(1)!!)
      }
      6 -> {
        // sku is bound at position 0 and userId at position 1, so the statement's placeholders
        // must follow that order.
        val statement = p0 as SqlStatement
        val params = context as BookSkuUserQuery
        statement.bind(0, params.sku)
        statement.bind(1, params.userId)
      }
      7 -> {
        val statement = p0 as SqlStatement
        // Indexes 7, 10, 11, 12 and 13 all bind only the user id, at position 0.
        statement.bind(0, (context as BookUserQueries).userId)
      }
      // Binds exactly as index 6 does.
      8 -> {
        val statement = p0 as SqlStatement
        val params = context as BookSkuUserQuery
        statement.bind(0, params.sku)
        statement.bind(1, params.userId)
      }
      9 -> {
        val statement = p0 as SqlStatement
        // bookId is bound as a long at position 0; index 24 does the same.
        statement.bindLong(0, (context as BookByIdQuery).bookId)
      }
      10 -> {
        val statement = p0 as SqlStatement
        statement.bind(0, (context as BookUserQueries).userId)
      }
      11 -> {
        val statement = p0 as SqlStatement
        statement.bind(0, (context as BookUserQueries).userId)
      }
      12 -> {
        val statement = p0 as SqlStatement
        statement.bind(0, (context as BookUserQueries).userId)
      }
      13 -> {
        val statement = p0 as SqlStatement
        statement.bind(0, (context as BookUserQueries).userId)
      }
      14 -> {
        val statement = p0 as SqlStatement
        // Positions 0 and 1 take the product id and the user id.
        val query = context as BookmarkQuery
        statement.bind(0, query.bookProductId)
        statement.bind(1, query.userId)
        // One timestamp fills both positions 2 and 3. With a timestamp of 1000, the statement
        // receives product id, user id, 1000, 1000 in that order.
        val it = query.timestamp
        statement.bindLong(2, it)
        statement.bindLong(3, it)
      }
      15 -> {
        val statement = p0 as SqlStatement
        // queryKind goes to position 0 and secondaryKey to position 1; index 25 repeats this.
        val query = context as LibraryQuery
        statement.bind(0, query.queryKind)
        statement.bind(1, query.secondaryKey)
      }
      16 -> {
        val statement = p0 as SqlStatement
        // Indexes 16 and 17 both bind only the user id, at position 0.
        statement.bind(0, (context as BookmarkQuery2).userId)
      }
      17 -> {
        val statement = p0 as SqlStatement
        statement.bind(0, (context as BookmarkQuery2).userId)
      }
      18 -> {
        // Reads string columns 0 to 3 in order and hands them to the captured four-argument
        // mapper. Any null column throws before the mapper is called.
        val cursor = p0 as SqlCursor
        return (context as (String, String, String, String) -> Any?).invoke(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
        )
      }
      19 -> {
        val statement = p0 as SqlStatement
        // The product sku goes to position 0 and the user id to position 1; index 22 binds the
        // same way.
        val params = context as BookmarkWalBookQueries
        statement.bind(0, params.bookProductSku)
        statement.bind(1, params.userId)
      }
      20 -> {
        val statement = p0 as SqlStatement
        // Only the key is bound, at position 0; index 21 is identical.
        statement.bind(0, (context as BookmarkWalExistsQueries).key)
      }
      21 -> {
        val statement = p0 as SqlStatement
        statement.bind(0, (context as BookmarkWalExistsQueries).key)
      }
      22 -> {
        val statement = p0 as SqlStatement
        val params = context as BookmarkWalBookQueries
        statement.bind(0, params.bookProductSku)
        statement.bind(1, params.userId)
      }
      23 -> {
        // Each element of the collection is bound as a long at its own position, starting at 0.
        // For example, the list [5, 9] binds 5 at 0 and 9 at 1. An empty collection binds nothing,
        // and a non-Number element throws ClassCastException after earlier elements are already
        // bound.
        val statement = p0 as SqlStatement
        ((context as BookQuery).argument as Collection<*>).forEachIndexed { index, value ->
          statement.bindLong(index, (value as Number).toLong())
        }
      }
      24 -> {
        val statement = p0 as SqlStatement
        statement.bindLong(0, (context as BookByIdQuery).bookId)
      }
      25 -> {
        val statement = p0 as SqlStatement
        val query = context as LibraryQuery
        statement.bind(0, query.queryKind)
        statement.bind(1, query.secondaryKey)
      }
      26 -> {
        val statement = p0 as SqlStatement
        // Only the pending-order key is bound, at position 0; index 27 does the same.
        statement.bind(0, (context as PendingOrderSelectQuery).key)
      }
      27 -> {
        val statement = p0 as SqlStatement
        statement.bind(0, (context as PendingOrderSelectQuery).key)
      }
      28 -> {
        val statement = p0 as SqlStatement
        // The argument must be a String here; a non-string argument throws ClassCastException. The
        // fallback branch binds the same way.
        statement.bind(0, (context as BookQuery).argument as String)
      }
      else -> {
        // Every index outside 0 to 28, including negative ones, lands here and expects a BookQuery
        // whose argument is a String.
        val statement = p0 as SqlStatement
        statement.bind(0, (context as BookQuery).argument as String)
      }
    }
    // This line is reached by every branch that does not return early, which is all of them except
    // 4, 5 and 18.
    return Unit
  }
}
