/*
 * Registers dependency definitions into a Koin module, with the branch picked by the constructor's
 * `index`, so one class can act as the body of three different modules. Each registration wraps a
 * `BeanDefinition` in an instance factory: a singleton factory from `Definitions.createSingle`, or
 * a `FactoryInstanceFactory` that builds a new object on every lookup. It then stores that factory
 * in the module's `mappings` under one or more extra types, so those types resolve to the same
 * factory. The suppressions and the `KoinInternalApi` opt-in let the code reach `Module` members
 * that Koin keeps internal, such as `_createdAtStart`, `eagerInstances`, `mappings` and
 * `indexPrimaryType`.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di2

import app.presenter.BookActionsViewModel
import app.presenter.BookActions
import app.presenter.CreateReviewViewModel
import app.book.DownloadQueue
import app.jobs.BookmarkManageViewModel
import app.jobs.BookmarkListViewModel
import app.jobs.BookmarkStateHolder
import app.jobs.BookmarkViewModel
import app.workflow.ReviewFormViewModel
import app.workflow.ReviewForm
import app.track.TrackStatusViewModel
import app.track.TrackStatusContract
import app.error2.ErrorViewModel
import app.locking.MutexLock
import app.bookinfo.CombinedBookFlow
import app.bookinfo.BookWithUserBookSource
import app.sync.flows.FlagViewModel
import app.sync3.SyncManager
import app.sync4.SyncRepository
import app.store.StoreGateway
import app.review.ReviewRepository
import app.review.ReviewListViewModel
import tracking.TrackingRepository
import app.track2.FileStorage
import app.cache.DownloadHandler
import app.download.CacheStore
import app.cache.CacheManager
import app.cache.RefCountedCache
import app.session2.BookListLoader
import app.bookmark.WorkSpecMapper
import app.review2.ReviewDataSource
import app.review2.ReviewStore
import app.track3.TrackingApi
import app.network.ApiRequester
import app.network.NetworkConfig
import app.network.ConnectivityMonitor
import app.http.HttpClient
import bookmarks.BookmarkEventHandler
import app.inject.Definitions
import app.config.AppConfig
import app.settings.SettingsStore
import org.koin.dsl.binds
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Bodies of the dependency modules; [index] selects which module's definitions are registered.
 */
internal class ModuleDefinition(@JvmField val index: Int) : (Module) -> Unit {
    /**
     * Works only by side effect on `m`: it adds factories and mapping entries and returns nothing,
     * so calling it twice on the same module repeats every write. Every definition here uses the
     * root scope qualifier and a null qualifier, so types are told apart by class alone.
     */
    override fun invoke(m: Module) {
        // Only 0 and 1 have their own branches; any other value, such as 2, 7 or -1, falls through
        // to the `else` branch and registers the same set of singletons.
        when (index) {
            0 -> {
                // The arguments are, in order: the scope (root), the primary type to resolve, no
                // qualifier, the `ModuleDefinitions` entry used as the definition that builds the
                // instance, and the kind that decides whether the instance is shared.
                val definition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    SettingsStore::class,
                    null,
                    ModuleDefinitions(22),
                    Kind.Singleton
                )
                // `factory` is the object every mapping below points at, so resolving
                // `SettingsStore` or `AppConfig` reaches the same singleton factory.
                val factory = Definitions.createSingle(definition, m)
                // Singletons are queued in `eagerInstances` only when the module was built with
                // created-at-start on, so Koin creates them at startup instead of on first lookup;
                // the set ignores repeated adds.
                if (m._createdAtStart) {
                    m.eagerInstances.add(factory)
                }
                val mapping = AppConfig::class
                // The extra type is recorded on the definition's `secondaryTypes`, and the mapping
                // entry below makes it resolvable; both steps are needed for the type to act as a
                // binding.
                factory.beanDefinition.secondaryTypes = sm.v_2.W1(mapping, factory.beanDefinition.secondaryTypes)
                val mainScope = m.mappings
                // The key is built from the type, the qualifier and the scope qualifier, so two
                // registrations share a key exactly when all three match.
                val key = org.koin.core.definition.indexKey(mapping, factory.beanDefinition.qualifier, factory.beanDefinition.scopeQualifier)
                // A plain map write: if the key is already present, this factory replaces the
                // earlier entry without any override check.
                mainScope[key] = factory

                val m2 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    CreateReviewViewModel::class,
                    null,
                    ModuleDefinitions(23),
                    Kind.Factory
                )
                // `Kind.Factory` pairs with `FactoryInstanceFactory`, so each lookup of
                // `CreateReviewViewModel` or `MutexLock` through this entry builds a fresh
                // instance.
                val f2 = FactoryInstanceFactory(m2)
                // Files the factory under its primary type's key; the lines after it add only the
                // extra `MutexLock` key.
                m.indexPrimaryType(f2)
                // `MutexLock` is added to almost every factory in this branch, all with the same
                // null qualifier and root scope, so they all write to one key.
                val m3 = MutexLock::class
                f2.beanDefinition.secondaryTypes = sm.v_2.W1(m3, f2.beanDefinition.secondaryTypes)
                val m4 = m.mappings
                val key2 = org.koin.core.definition.indexKey(m3, f2.beanDefinition.qualifier, f2.beanDefinition.scopeQualifier)
                m4[key2] = f2

                val m5 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    BookActionsViewModel::class,
                    null,
                    ModuleDefinitions(24),
                    Kind.Factory
                )
                val f3 = FactoryInstanceFactory(m5)
                m.indexPrimaryType(f3)
                // This KoinDefinition / e_2.n path binds every type in the array at once. It does the same
                // job as the three-step W1 / E0 / m.d sequence used for single extra types.
                val m6 = KoinDefinition(m, f3)
                // Both classes are attached to this factory in one call, giving
                // `BookActionsViewModel` two extra lookup types.
                val qual = arrayOf<kotlin.reflect.KClass<*>>(MutexLock::class, BookActions::class)
                // After this call, resolving `BookActions` yields a new `BookActionsViewModel`
                // from `f3`.
                m6.binds(qual)

                val m7 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    BookmarkListViewModel::class,
                    null,
                    ModuleDefinitions(25),
                    Kind.Factory
                )
                val f4 = FactoryInstanceFactory(m7)
                m.indexPrimaryType(f4)
                val m8 = KoinDefinition(m, f4)
                // Makes `BookmarkStateHolder` resolve to a new `BookmarkListViewModel` on each
                // lookup.
                val qual2 = arrayOf<kotlin.reflect.KClass<*>>(MutexLock::class, BookmarkStateHolder::class)
                m8.binds(qual2)

                val m9 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    BookmarkManageViewModel::class,
                    null,
                    ModuleDefinitions(26),
                    Kind.Factory
                )
                val f5 = FactoryInstanceFactory(m9)
                m.indexPrimaryType(f5)
                val m10 = KoinDefinition(m, f5)
                // Makes `BookmarkViewModel` resolve to a new `BookmarkManageViewModel` on each
                // lookup.
                val qual3 = arrayOf<kotlin.reflect.KClass<*>>(MutexLock::class, BookmarkViewModel::class)
                m10.binds(qual3)

                val m11 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ReviewFormViewModel::class,
                    null,
                    ModuleDefinitions(27),
                    Kind.Factory
                )
                val f6 = FactoryInstanceFactory(m11)
                m.indexPrimaryType(f6)
                val m12 = KoinDefinition(m, f6)
                // Makes `ReviewForm` resolve to a new `ReviewFormViewModel` on each lookup.
                val qual4 = arrayOf<kotlin.reflect.KClass<*>>(MutexLock::class, ReviewForm::class)
                m12.binds(qual4)

                val m13 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    TrackStatusViewModel::class,
                    null,
                    ModuleDefinitions(28),
                    Kind.Factory
                )
                val f7 = FactoryInstanceFactory(m13)
                m.indexPrimaryType(f7)
                val m14 = KoinDefinition(m, f7)
                // Makes `TrackStatusContract` resolve to a new `TrackStatusViewModel` on each
                // lookup.
                val qual5 = arrayOf<kotlin.reflect.KClass<*>>(MutexLock::class, TrackStatusContract::class)
                m14.binds(qual5)

                val definition3 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ErrorViewModel::class,
                    null,
                    ModuleDefinitions(29),
                    Kind.Factory
                )
                val factory4 = FactoryInstanceFactory(definition3)
                m.indexPrimaryType(factory4)
                val mapping4 = MutexLock::class
                // `ErrorViewModel` gets only the `MutexLock` extra type, so it is added through
                // the single-type sequence rather than a `binds` array.
                factory4.beanDefinition.secondaryTypes = sm.v_2.W1(mapping4, factory4.beanDefinition.secondaryTypes)
                val mainScope4 = m.mappings
                val key4 = org.koin.core.definition.indexKey(mapping4, factory4.beanDefinition.qualifier, factory4.beanDefinition.scopeQualifier)
                mainScope4[key4] = factory4

                val m15 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    CombinedBookFlow::class,
                    null,
                    ModuleDefinitions2(0),
                    Kind.Factory
                )
                val f8 = FactoryInstanceFactory(m15)
                m.indexPrimaryType(f8)
                val m16 = KoinDefinition(m, f8)
                // Makes `BookWithUserBookSource` resolve to a new `CombinedBookFlow` on each
                // lookup.
                val qual6 = arrayOf<kotlin.reflect.KClass<*>>(MutexLock::class, BookWithUserBookSource::class)
                m16.binds(qual6)

                val m17 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    FlagViewModel::class,
                    null,
                    ModuleDefinitions2(1),
                    Kind.Factory
                )
                val f9 = FactoryInstanceFactory(m17)
                m.indexPrimaryType(f9)
                // This is the last `MutexLock` registration in the branch. Each earlier one wrote
                // to the same key, and each write replaces the previous entry, so after branch 0
                // the module's `MutexLock` entry points at this `FlagViewModel` factory.
                val m18 = MutexLock::class
                f9.beanDefinition.secondaryTypes = sm.v_2.W1(m18, f9.beanDefinition.secondaryTypes)
                val m19 = m.mappings
                val key5 = org.koin.core.definition.indexKey(m18, f9.beanDefinition.qualifier, f9.beanDefinition.scopeQualifier)
                m19[key5] = f9
            }

            // Every registration in this branch is a singleton, so each primary type and its extra
            // type share one instance for the module's lifetime.
            1 -> {
                val m20 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    SyncManager::class,
                    null,
                    ModuleDefinitions2(2),
                    Kind.Singleton
                )
                val f10 = Definitions.createSingle(m20, m)
                if (m._createdAtStart) {
                    m.eagerInstances.add(f10)
                }
                val m21 = DownloadQueue::class
                // From here, resolving `DownloadQueue` returns the same `SyncManager` singleton
                // instead of a separate object.
                f10.beanDefinition.secondaryTypes = sm.v_2.W1(m21, f10.beanDefinition.secondaryTypes)
                val m22 = m.mappings
                val key6 = org.koin.core.definition.indexKey(m21, f10.beanDefinition.qualifier, f10.beanDefinition.scopeQualifier)
                m22[key6] = f10

                val m23 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    SyncRepository::class,
                    null,
                    ModuleDefinitions2(3),
                    Kind.Singleton
                )
                val f11 = Definitions.createSingle(m23, m)
                if (m._createdAtStart) {
                    m.eagerInstances.add(f11)
                }
                val m24 = BookmarkEventHandler::class
                // `BookmarkEventHandler` lookups are served by the `SyncRepository` singleton.
                f11.beanDefinition.secondaryTypes = sm.v_2.W1(m24, f11.beanDefinition.secondaryTypes)
                val m25 = m.mappings
                val key7 = org.koin.core.definition.indexKey(m24, f11.beanDefinition.qualifier, f11.beanDefinition.scopeQualifier)
                m25[key7] = f11

                val m26 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    StoreGateway::class,
                    null,
                    ModuleDefinitions2(4),
                    Kind.Singleton
                )
                val f12 = Definitions.createSingle(m26, m)
                if (m._createdAtStart) {
                    m.eagerInstances.add(f12)
                }
                val m27 = ReviewRepository::class
                // `ReviewRepository` lookups are served by the `StoreGateway` singleton.
                f12.beanDefinition.secondaryTypes = sm.v_2.W1(m27, f12.beanDefinition.secondaryTypes)
                val m28 = m.mappings
                val key8 = org.koin.core.definition.indexKey(m27, f12.beanDefinition.qualifier, f12.beanDefinition.scopeQualifier)
                m28[key8] = f12

                val m29 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    TrackingRepository::class,
                    null,
                    ModuleDefinitions2(5),
                    Kind.Singleton
                )
                val f13 = Definitions.createSingle(m29, m)
                if (m._createdAtStart) {
                    m.eagerInstances.add(f13)
                }
                val m30 = FileStorage::class
                // `FileStorage` lookups are served by the `TrackingRepository` singleton.
                f13.beanDefinition.secondaryTypes = sm.v_2.W1(m30, f13.beanDefinition.secondaryTypes)
                val m31 = m.mappings
                val key9 = org.koin.core.definition.indexKey(m30, f13.beanDefinition.qualifier, f13.beanDefinition.scopeQualifier)
                m31[key9] = f13

                val m32 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DownloadHandler::class,
                    null,
                    ModuleDefinitions2(6),
                    Kind.Singleton
                )
                val f14 = Definitions.createSingle(m32, m)
                if (m._createdAtStart) {
                    m.eagerInstances.add(f14)
                }
                val m33 = CacheStore::class
                // `CacheStore` lookups are served by the `DownloadHandler` singleton.
                f14.beanDefinition.secondaryTypes = sm.v_2.W1(m33, f14.beanDefinition.secondaryTypes)
                val m34 = m.mappings
                val key10 = org.koin.core.definition.indexKey(m33, f14.beanDefinition.qualifier, f14.beanDefinition.scopeQualifier)
                m34[key10] = f14

                val m35 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    CacheManager::class,
                    null,
                    ModuleDefinitions2(7),
                    Kind.Singleton
                )
                // `CacheManager` gets no extra types, so only its own class resolves to this
                // singleton.
                val f15 = Definitions.createSingle(m35, m)
                if (m._createdAtStart) {
                    m.eagerInstances.add(f15)
                }

                val m36 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    RefCountedCache::class,
                    null,
                    ModuleDefinitions2(8),
                    Kind.Singleton
                )
                // `RefCountedCache` is likewise registered under its primary type alone.
                val f16 = Definitions.createSingle(m36, m)
                if (m._createdAtStart) {
                    m.eagerInstances.add(f16)
                }
            }

            else -> {
                // This branch also runs for any index other than 0 or 1, and it registers only
                // singletons.
                val m37 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    BookListLoader::class,
                    null,
                    ModuleDefinitions2(9),
                    Kind.Singleton
                )
                // `BookListLoader` has no extra types and is reachable only through its own class.
                val f17 = Definitions.createSingle(m37, m)
                if (m._createdAtStart) {
                    m.eagerInstances.add(f17)
                }

                val m38 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    WorkSpecMapper::class,
                    null,
                    ModuleDefinitions2(10),
                    Kind.Singleton
                )
                // `WorkSpecMapper` is registered under its primary type alone.
                val f18 = Definitions.createSingle(m38, m)
                if (m._createdAtStart) {
                    m.eagerInstances.add(f18)
                }

                val m39 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ReviewStore::class,
                    null,
                    ModuleDefinitions2(11),
                    Kind.Singleton
                )
                val f19 = Definitions.createSingle(m39, m)
                if (m._createdAtStart) {
                    m.eagerInstances.add(f19)
                }
                val m40 = ReviewListViewModel::class
                // `ReviewListViewModel` lookups return the `ReviewStore` singleton, so they share
                // one instance rather than getting a new object each time.
                f19.beanDefinition.secondaryTypes = sm.v_2.W1(m40, f19.beanDefinition.secondaryTypes)
                val mainScopes2 = m.mappings
                val key11 = org.koin.core.definition.indexKey(m40, f19.beanDefinition.qualifier, f19.beanDefinition.scopeQualifier)
                mainScopes2[key11] = f19

                val m41 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ReviewDataSource::class,
                    null,
                    ModuleDefinitions2(12),
                    Kind.Singleton
                )
                val f20 = Definitions.createSingle(m41, m)
                if (m._createdAtStart) {
                    m.eagerInstances.add(f20)
                }
                val m42 = ReviewDataSource::class
                // The extra type here is the primary type itself, so `key12` equals the key used
                // for the primary registration, and the write below stores `f20` under that key
                // again.
                f20.beanDefinition.secondaryTypes = sm.v_2.W1(m42, f20.beanDefinition.secondaryTypes)
                val m43 = m.mappings
                val key12 = org.koin.core.definition.indexKey(m42, f20.beanDefinition.qualifier, f20.beanDefinition.scopeQualifier)
                m43[key12] = f20

                val m44 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    TrackingApi::class,
                    null,
                    ModuleDefinitions2(13),
                    Kind.Singleton
                )
                // `TrackingApi` gets no extra types.
                val f21 = Definitions.createSingle(m44, m)
                if (m._createdAtStart) {
                    m.eagerInstances.add(f21)
                }

                val m45 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ApiRequester::class,
                    null,
                    ModuleDefinitions2(14),
                    Kind.Singleton
                )
                val f22 = Definitions.createSingle(m45, m)
                if (m._createdAtStart) {
                    m.eagerInstances.add(f22)
                }
                val m46 = NetworkConfig::class
                // `NetworkConfig` lookups are served by the `ApiRequester` singleton.
                f22.beanDefinition.secondaryTypes = sm.v_2.W1(m46, f22.beanDefinition.secondaryTypes)
                val m47 = m.mappings
                val key13 = org.koin.core.definition.indexKey(m46, f22.beanDefinition.qualifier, f22.beanDefinition.scopeQualifier)
                m47[key13] = f22

                val m48 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ConnectivityMonitor::class,
                    null,
                    ModuleDefinitions2(15),
                    Kind.Singleton
                )
                val f23 = Definitions.createSingle(m48, m)
                if (m._createdAtStart) {
                    m.eagerInstances.add(f23)
                }
                val m49 = HttpClient::class
                // `HttpClient` lookups are served by the `ConnectivityMonitor` singleton, so both
                // types see the same instance and whatever state it holds.
                f23.beanDefinition.secondaryTypes = sm.v_2.W1(m49, f23.beanDefinition.secondaryTypes)
                val m50 = m.mappings
                val key14 = org.koin.core.definition.indexKey(m49, f23.beanDefinition.qualifier, f23.beanDefinition.scopeQualifier)
                m50[key14] = f23
            }
        }
    }
}
