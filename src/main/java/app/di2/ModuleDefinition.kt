package app.di2

import app.presenter.BookActionsViewModel
import app.presenter.BookActions
import app.presenter.DefaultBookActions
import app.book.DownloadQueue
import app.jobs.BookmarkManageViewModel
import app.jobs.BookmarkListViewModel
import app.jobs.JobRunner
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
import app.review2.ReviewSyncer
import app.review2.ReviewStore
import app.track3.TrackStore
import app.network.ApiRequester
import app.network.NetworkConfig
import app.network.ConnectivityMonitor
import app.http.HttpClient
import bookmarks.BookmarkRepository
import ui.support.ComposeSupport
import app.config.AppConfig
import app.config.ConfigProvider

/**
 * Bodies of the dependency modules; [index] selects which module's definitions are registered.
 */
internal class ModuleDefinition(@JvmField val index: Int) : (or.a_2) -> Unit {
    /**
     * Registers the definitions of one module into m. Each call adds a fixed list of bindings, so
     * calling it twice with the same index registers every binding twice.
     */
    override fun invoke(m: or.a_2) {
        // Only 0 and 1 are matched exactly. Every other value, such as 2, 7 or -1, registers the
        // third group.
        when (index) {
            0 -> {
                // The kind argument decides the lifetime. In this group, ConfigProvider is the
                // only Singleton and everything else is a Factory. The ModuleDefinitions argument
                // picks which body builds the instance. This group uses ModuleDefinitions 22 to
                // 29, then continues with ModuleDefinitions2 0 and 1.
                val definition = kr.b_2(
                    rr.a_2.c,
                    ConfigProvider::class,
                    null,
                    ModuleDefinitions(22),
                    kr.c_2.Singleton
                )
                // Singletons go through ComposeSupport.buildWith. The result is added to m.c only
                // when m.a is true, so with the flag off the singleton is still built but not
                // collected in m.c. Factories below are handed to m.a(...) instead.
                val factory = ComposeSupport.buildWith(definition, m)
                if (m.a) {
                    m.c.add(factory)
                }
                // Makes this factory also reachable as AppConfig. The type is first folded into
                // factory.a.f, then the same factory object is stored in m.d under a key made from
                // that type and factory.a.c and factory.a.a. The entry is a second reference to
                // the factory, not a copy.
                val mapping = AppConfig::class
                factory.a.f = sm.v_2.W1(mapping, factory.a.f)
                val mainScope = m.d
                // The key reuses factory.a.c and factory.a.a from the definition, so both lookups
                // of this factory share those two parts and differ only by type.
                val key = com.bumptech.glide.e_2.E0(mapping, factory.a.c, factory.a.a)
                mainScope[key] = factory

                val m2 = kr.b_2(
                    rr.a_2.c,
                    BookActionsViewModel::class,
                    null,
                    ModuleDefinitions(23),
                    kr.c_2.Factory
                )
                // From here on each view model gets MutexLock as an extra type, in addition to its
                // own class.
                val f2 = mr.a_2(m2)
                m.a(f2)
                val m3 = MutexLock::class
                f2.a.f = sm.v_2.W1(m3, f2.a.f)
                val m4 = m.d
                val key2 = com.bumptech.glide.e_2.E0(m3, f2.a.c, f2.a.a)
                m4[key2] = f2

                val m5 = kr.b_2(
                    rr.a_2.c,
                    DefaultBookActions::class,
                    null,
                    ModuleDefinitions(24),
                    kr.c_2.Factory
                )
                val f3 = mr.a_2(m5)
                m.a(f3)
                // This kr.d_2 / e_2.n path binds every type in the array at once. It does the same
                // job as the three-step W1 / E0 / m.d sequence used for single extra types.
                val m6 = kr.d_2(m, f3)
                // DefaultBookActions becomes resolvable as MutexLock and BookActions as well as
                // its own class.
                val qual = arrayOf(MutexLock::class, BookActions::class)
                com.bumptech.glide.e_2.n(m6, qual)

                val m7 = kr.b_2(
                    rr.a_2.c,
                    BookmarkListViewModel::class,
                    null,
                    ModuleDefinitions(25),
                    kr.c_2.Factory
                )
                val f4 = mr.a_2(m7)
                m.a(f4)
                val m8 = kr.d_2(m, f4)
                val qual2 = arrayOf(MutexLock::class, JobRunner::class)
                com.bumptech.glide.e_2.n(m8, qual2)

                val m9 = kr.b_2(
                    rr.a_2.c,
                    BookmarkManageViewModel::class,
                    null,
                    ModuleDefinitions(26),
                    kr.c_2.Factory
                )
                val f5 = mr.a_2(m9)
                m.a(f5)
                val m10 = kr.d_2(m, f5)
                val qual3 = arrayOf(MutexLock::class, BookmarkViewModel::class)
                com.bumptech.glide.e_2.n(m10, qual3)

                val m11 = kr.b_2(
                    rr.a_2.c,
                    ReviewFormViewModel::class,
                    null,
                    ModuleDefinitions(27),
                    kr.c_2.Factory
                )
                val f6 = mr.a_2(m11)
                m.a(f6)
                val m12 = kr.d_2(m, f6)
                val qual4 = arrayOf(MutexLock::class, ReviewForm::class)
                com.bumptech.glide.e_2.n(m12, qual4)

                val m13 = kr.b_2(
                    rr.a_2.c,
                    TrackStatusViewModel::class,
                    null,
                    ModuleDefinitions(28),
                    kr.c_2.Factory
                )
                val f7 = mr.a_2(m13)
                m.a(f7)
                val m14 = kr.d_2(m, f7)
                val qual5 = arrayOf(MutexLock::class, TrackStatusContract::class)
                com.bumptech.glide.e_2.n(m14, qual5)

                val definition3 = kr.b_2(
                    rr.a_2.c,
                    ErrorViewModel::class,
                    null,
                    ModuleDefinitions(29),
                    kr.c_2.Factory
                )
                val factory4 = mr.a_2(definition3)
                m.a(factory4)
                // ErrorViewModel gets only the MutexLock binding, added through the single-type
                // sequence.
                val mapping4 = MutexLock::class
                factory4.a.f = sm.v_2.W1(mapping4, factory4.a.f)
                val mainScope4 = m.d
                val key4 = com.bumptech.glide.e_2.E0(mapping4, factory4.a.c, factory4.a.a)
                mainScope4[key4] = factory4

                // Numbering moves to ModuleDefinitions2 here. Index 0 of that class is this
                // CombinedBookFlow body, not the first entry of another group.
                val m15 = kr.b_2(
                    rr.a_2.c,
                    CombinedBookFlow::class,
                    null,
                    ModuleDefinitions2(0),
                    kr.c_2.Factory
                )
                val f8 = mr.a_2(m15)
                m.a(f8)
                val m16 = kr.d_2(m, f8)
                // CombinedBookFlow is also exposed as BookWithUserBookSource, so callers asking
                // for that type get this factory.
                val qual6 = arrayOf(MutexLock::class, BookWithUserBookSource::class)
                com.bumptech.glide.e_2.n(m16, qual6)

                val m17 = kr.b_2(
                    rr.a_2.c,
                    FlagViewModel::class,
                    null,
                    ModuleDefinitions2(1),
                    kr.c_2.Factory
                )
                val f9 = mr.a_2(m17)
                m.a(f9)
                val m18 = MutexLock::class
                f9.a.f = sm.v_2.W1(m18, f9.a.f)
                val m19 = m.d
                val key5 = com.bumptech.glide.e_2.E0(m18, f9.a.c, f9.a.a)
                m19[key5] = f9
            }

            // Every binding in this group is a Singleton, and each one is gated by m.a before
            // being added to m.c.
            1 -> {
                val m20 = kr.b_2(
                    rr.a_2.c,
                    SyncManager::class,
                    null,
                    ModuleDefinitions2(2),
                    kr.c_2.Singleton
                )
                val f10 = ComposeSupport.buildWith(m20, m)
                if (m.a) {
                    m.c.add(f10)
                }
                val m21 = DownloadQueue::class
                f10.a.f = sm.v_2.W1(m21, f10.a.f)
                val m22 = m.d
                val key6 = com.bumptech.glide.e_2.E0(m21, f10.a.c, f10.a.a)
                m22[key6] = f10

                val m23 = kr.b_2(
                    rr.a_2.c,
                    SyncRepository::class,
                    null,
                    ModuleDefinitions2(3),
                    kr.c_2.Singleton
                )
                val f11 = ComposeSupport.buildWith(m23, m)
                if (m.a) {
                    m.c.add(f11)
                }
                val m24 = BookmarkRepository::class
                f11.a.f = sm.v_2.W1(m24, f11.a.f)
                val m25 = m.d
                val key7 = com.bumptech.glide.e_2.E0(m24, f11.a.c, f11.a.a)
                m25[key7] = f11

                val m26 = kr.b_2(
                    rr.a_2.c,
                    StoreGateway::class,
                    null,
                    ModuleDefinitions2(4),
                    kr.c_2.Singleton
                )
                val f12 = ComposeSupport.buildWith(m26, m)
                if (m.a) {
                    m.c.add(f12)
                }
                val m27 = ReviewRepository::class
                f12.a.f = sm.v_2.W1(m27, f12.a.f)
                val m28 = m.d
                val key8 = com.bumptech.glide.e_2.E0(m27, f12.a.c, f12.a.a)
                m28[key8] = f12

                val m29 = kr.b_2(
                    rr.a_2.c,
                    TrackingRepository::class,
                    null,
                    ModuleDefinitions2(5),
                    kr.c_2.Singleton
                )
                val f13 = ComposeSupport.buildWith(m29, m)
                if (m.a) {
                    m.c.add(f13)
                }
                val m30 = FileStorage::class
                f13.a.f = sm.v_2.W1(m30, f13.a.f)
                val m31 = m.d
                val key9 = com.bumptech.glide.e_2.E0(m30, f13.a.c, f13.a.a)
                m31[key9] = f13

                val m32 = kr.b_2(
                    rr.a_2.c,
                    DownloadHandler::class,
                    null,
                    ModuleDefinitions2(6),
                    kr.c_2.Singleton
                )
                val f14 = ComposeSupport.buildWith(m32, m)
                if (m.a) {
                    m.c.add(f14)
                }
                val m33 = CacheStore::class
                f14.a.f = sm.v_2.W1(m33, f14.a.f)
                val m34 = m.d
                val key10 = com.bumptech.glide.e_2.E0(m33, f14.a.c, f14.a.a)
                m34[key10] = f14

                val m35 = kr.b_2(
                    rr.a_2.c,
                    CacheManager::class,
                    null,
                    ModuleDefinitions2(7),
                    kr.c_2.Singleton
                )
                // CacheManager gets no extra type, so it is reachable only as CacheManager.
                val f15 = ComposeSupport.buildWith(m35, m)
                if (m.a) {
                    m.c.add(f15)
                }

                val m36 = kr.b_2(
                    rr.a_2.c,
                    RefCountedCache::class,
                    null,
                    ModuleDefinitions2(8),
                    kr.c_2.Singleton
                )
                // RefCountedCache also has no extra binding and is reachable only under its own
                // class.
                val f16 = ComposeSupport.buildWith(m36, m)
                if (m.a) {
                    m.c.add(f16)
                }
            }

            else -> {
                // This group registers BookListLoader, WorkSpecMapper and TrackStore with no extra
                // type. Each is reachable only under its own class.
                val m37 = kr.b_2(
                    rr.a_2.c,
                    BookListLoader::class,
                    null,
                    ModuleDefinitions2(9),
                    kr.c_2.Singleton
                )
                val f17 = ComposeSupport.buildWith(m37, m)
                if (m.a) {
                    m.c.add(f17)
                }

                val m38 = kr.b_2(
                    rr.a_2.c,
                    WorkSpecMapper::class,
                    null,
                    ModuleDefinitions2(10),
                    kr.c_2.Singleton
                )
                val f18 = ComposeSupport.buildWith(m38, m)
                if (m.a) {
                    m.c.add(f18)
                }

                val m39 = kr.b_2(
                    rr.a_2.c,
                    ReviewSyncer::class,
                    null,
                    ModuleDefinitions2(11),
                    kr.c_2.Singleton
                )
                val f19 = ComposeSupport.buildWith(m39, m)
                if (m.a) {
                    m.c.add(f19)
                }
                // ReviewSyncer is also reachable as ReviewListViewModel. Because this is a
                // Singleton definition, every request for that type goes through the same factory
                // object.
                val m40 = ReviewListViewModel::class
                f19.a.f = sm.v_2.W1(m40, f19.a.f)
                val mainScopes2 = m.d
                val key11 = com.bumptech.glide.e_2.E0(m40, f19.a.c, f19.a.a)
                mainScopes2[key11] = f19

                val m41 = kr.b_2(
                    rr.a_2.c,
                    ReviewStore::class,
                    null,
                    ModuleDefinitions2(12),
                    kr.c_2.Singleton
                )
                val f20 = ComposeSupport.buildWith(m41, m)
                if (m.a) {
                    m.c.add(f20)
                }
                // The extra type here is ReviewStore itself, the same class as the definition, so
                // the m.d entry is keyed by the primary type.
                val m42 = ReviewStore::class
                f20.a.f = sm.v_2.W1(m42, f20.a.f)
                val m43 = m.d
                val key12 = com.bumptech.glide.e_2.E0(m42, f20.a.c, f20.a.a)
                m43[key12] = f20

                val m44 = kr.b_2(
                    rr.a_2.c,
                    TrackStore::class,
                    null,
                    ModuleDefinitions2(13),
                    kr.c_2.Singleton
                )
                val f21 = ComposeSupport.buildWith(m44, m)
                if (m.a) {
                    m.c.add(f21)
                }

                val m45 = kr.b_2(
                    rr.a_2.c,
                    ApiRequester::class,
                    null,
                    ModuleDefinitions2(14),
                    kr.c_2.Singleton
                )
                val f22 = ComposeSupport.buildWith(m45, m)
                if (m.a) {
                    m.c.add(f22)
                }
                // ApiRequester is additionally served under NetworkConfig.
                val m46 = NetworkConfig::class
                f22.a.f = sm.v_2.W1(m46, f22.a.f)
                val m47 = m.d
                val key13 = com.bumptech.glide.e_2.E0(m46, f22.a.c, f22.a.a)
                m47[key13] = f22

                val m48 = kr.b_2(
                    rr.a_2.c,
                    ConnectivityMonitor::class,
                    null,
                    ModuleDefinitions2(15),
                    kr.c_2.Singleton
                )
                val f23 = ComposeSupport.buildWith(m48, m)
                if (m.a) {
                    m.c.add(f23)
                }
                // ConnectivityMonitor is additionally served under HttpClient, through the same
                // factory object.
                val m49 = HttpClient::class
                f23.a.f = sm.v_2.W1(m49, f23.a.f)
                val m50 = m.d
                val key14 = com.bumptech.glide.e_2.E0(m49, f23.a.c, f23.a.a)
                m50[key14] = f23
            }
        }
    }
}
