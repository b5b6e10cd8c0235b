/*
 * Declares the Koin modules that wire together logging, the app's action store, a shared coroutine
 * scope, preferences, the HTTP client, billing and analytics sync. The store definition pulls in
 * the named middleware singles and the device and platform values, then builds one AppStore with
 * an initial AppState. Many definitions share one BackgroundScope, which runs on a three-thread
 * slice of the IO dispatcher. ThunkMiddleware and ExtendedThunkMiddleware are two separately
 * configured instances of the same middleware class. Singles are resolved lazily by qualifier or
 * type, so declaration order across modules does not matter, but every module supplying a
 * looked-up definition must be loaded.
 */
package app.di

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.AnalyticsLogger
import store.StoreMiddlewareFunction as StoreMiddleware
import playback.CacheManager
import app.cache.PageCache2
import app.configuration.Build2
import app.configuration.Configuration2
import app.configuration.Plan
import app.database.ContextHolder
import app.analytics.AnalyticsTracker
import app.http.ApiClient as RequestExecutor
import app.library.state.ActiveBook
import app.library.state.ActiveBookState
import app.library.state.ActivePersonState
import app.library.state.BrowseState
import app.library.state.LoadStatus
import app.library.state.SearchBookState
import app.library.state.StoreCategoryState
import app.library.state.UserLibraryState
import app.library.state.WishlistState
import app.logging.AndroidLogWriter
import app.logging.LogWriter
import app.logging.Logger2
import app.logging.LoggerDefaults
import app.logging.GlobalLogger
import app.model.Tabs
import app.platform.OsPlatform
import app.preferences.PreferenceStore
import app.repository.SyncRepository
import app.state2.AppState
import store.AppStore
import store.handleToastOnlySideEffects
import store.loggerMiddleware
import store.analyticsMiddleware
import store.purchaseRequestMiddleware
import store.purchaseScreenMiddleWare
import startup.StartAction
import app.state2.PlatformState
import app.store.SettingsStoreBridge
import app.store.StoreActionDispatcher
import app.store.StoreStateSelector
import app.store.StoreSubscriber
import app.analytics.sync.StoreMiddleware as DataSyncManager
import billing.BillingRepository
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import org.koin.core.module.dsl.singleOf
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import userstate.UserState
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass

val loggerModule = module {
    single(named("app_platform")) { OsPlatform.Android }
    single(named("deviceName")) { Build.MODEL }
    // Base logger: installs the platform writer, optionally a second one, then the hook writer.
    single<Logger2>(named("BaseLogger")) {
        // Built from the global logger's config with a fixed tag; the tagged loggers below reuse
        // this logger's config.
        val logger = Logger2(Logger2.global.config, "Northwind")
        val defaultConfig = LoggerDefaults.defaultConfig
        val writers = arrayOf<LogWriter>(AndroidLogWriter()).toList()
        // Replaces the default config's writer list with a single Android writer, holding the
        // config's lock so the swap does not interleave with other code synchronizing on it.
        synchronized(defaultConfig) {
            defaultConfig.loggers = writers
        }
        // An extra Android writer is added only when the configuration asks for it.
        if (get<Configuration2>().logging.includeDefaultKermitLogger) {
            GlobalLogger.setLoggers(AndroidLogWriter())
        }
        // The hook writer needs the shared background scope; because this is a single, these
        // global side effects run once per container.
        GlobalLogger.setLoggers(
            SentryHelper(
                get(qualifier = named("BackgroundScope")),
                get()
            )
        )
        logger
    }
    // Tagged logger derived from the base logger's configuration.
    factory<Logger2> { (tag: String?) ->
        if (tag != null) {
            // A non-null tag yields a new logger sharing the base config, e.g.
            // parametersOf("StoreLogger") gives a logger tagged StoreLogger; a null tag returns
            // the base singleton itself.
            Logger2(get<Logger2>(named("BaseLogger")).config, tag)
        } else {
            get<Logger2>(named("BaseLogger"))
        }
    }
}


val homeScreenModule = module {
    single(named("ToastInterceptMiddleware")) { handleToastOnlySideEffects(finder = get()) }
    single(named("RequestInterceptMiddleware")) { purchaseScreenMiddleWare(finder = get()) }
    // Resolves the unqualified tagged-logger factory with a parameter, so store log lines carry
    // the StoreLogger tag.
    single(named("LoggerMiddleware")) { loggerMiddleware(get<Logger2> { parametersOf("StoreLogger") }) }
    single(named("AnalyticsMiddleware")) { analyticsMiddleware(get()) }
    // Receives the shared background scope and the billing repository, the latter requested by
    // explicit type.
    single(named("PurchaseRequestMiddleware")) { purchaseRequestMiddleware(get(), get(), get(named("BackgroundScope")), get(), get<BillingRepository>()) }
    // The store's thread (the main looper): the thunk middlewares take actions only there.
    single { StartAction() }
    // Unlimited flavor uses the Android ID; other flavors persist a generated UUID.
    single(named("deviceID")) {
        if (get<Build2>().appFlavor == Plan.Unlimited) {
            Settings.Secure.getString(get<Context>().contentResolver, Settings.Secure.ANDROID_ID)
        } else {
            val preferenceStore = get<PreferenceStore>()
            // Reuses a stored ID when one exists, so the identifier stays the same across
            // launches.
            if (preferenceStore.preferences.contains("deviceID")) {
                val type: KClass<*> = String::class
                // type is fixed to String::class, so only the getString branch runs.
                val deviceId = when (type) {
                    Int::class -> preferenceStore.getInt("deviceID") as String?
                    Long::class -> preferenceStore.getLong("deviceID") as String?
                    String::class -> preferenceStore.getString("deviceID")
                    Float::class -> preferenceStore.getFloat("deviceID") as String?
                    Double::class -> preferenceStore.getDouble("deviceID") as String?
                    Boolean::class -> preferenceStore.getBoolean("deviceID") as String?
                    else -> throw IllegalArgumentException("Invalid type!")
                }
                // Throws NullPointerException if the stored value reads back as null.
                deviceId!!
            } else {
                // On first use, generates a random UUID and persists it before returning it.
                UUID.randomUUID().toString().also { preferenceStore.putString("deviceID", it) }
            }
        }
    }
    single {
        val toastIntercept: StoreMiddleware = get(named("ToastInterceptMiddleware"))
        val requestIntercept: StoreMiddleware = get(named("RequestInterceptMiddleware"))
        val storeLogger: StoreMiddleware = get(named("LoggerMiddleware"))
        val purchaseRequest: StoreMiddleware = get(named("PurchaseRequestMiddleware"))
        val analytics: StoreMiddleware = get(named("AnalyticsMiddleware"))
        // Both thunk middlewares come from the same class and are told apart only by qualifier.
        val thunks: StoreMiddleware = get<DataSyncManager>(named("ThunkMiddleware"))
        val extendedThunks: StoreMiddleware = get<DataSyncManager>(named("ExtendedThunkMiddleware"))
        // Device and build values are resolved by qualifier; the version code is requested
        // explicitly as Long so Koin looks up that type.
        val platformState = PlatformState(
            get(named("deviceID")),
            get(named("deviceName")),
            get(named("app_name")),
            get(named("short_url")),
            get(named("store_code")),
            get<Long>(named("app_version_code")),
            get(named("app_version_name")),
            get(named("app_platform")),
        )
        // The middleware list is handed to AppStore in this order, and the initial state starts
        // the library, category and browse slices in LOADING.
        AppStore(
            initialState = AppState(
                ActiveBookState(),
                UserState(null, null, 15),
                WishlistState(),
                UserLibraryState(false, LoadStatus.LOADING, emptyList<Any>(), -1),
                SearchBookState(),
                ActivePersonState(),
                StoreCategoryState(ActiveBook(), emptyList<Any>(), LoadStatus.LOADING),
                BrowseState(ActiveBook(), Tabs(emptyList()), LoadStatus.LOADING),
                emptyList<Any>(),
                platformState,
            ),
            middlewares = listOf(
                toastIntercept,
                storeLogger,
                requestIntercept,
                purchaseRequest,
                analytics,
                thunks,
                extendedThunks
            )
        )
    }
    // bind lets this same singleton be injected wherever StoreBase is requested.
    single { SessionHandler(get(), get(named("BackgroundScope")), get(), get(), get(), get(), get()) } bind app.sync5.StoreBase::class
    single(named("ExtendedThunkMiddleware")) {
        // Where ThunkMiddleware resolves its fifth argument from Koin, this instance gets a map
        // whose SETTINGS_MANAGER entry is the StoreHolder.
        val dependencies = mapOf("SETTINGS_MANAGER" to get<StoreHolder>())
        DataSyncManager(get(), get(), get(named("BackgroundScope")), get(), dependencies, getKoin())
    }
    single { StoreActionDispatcher(get()) }
    single { StoreSubscriber(get()) }
    single { SettingsStoreBridge(get()) }
    single { StoreStateSelector(get()) }
}

val coroutineScopeModule = module {
    // SupervisorJob keeps one failing child coroutine from cancelling the scope or its siblings;
    // the scope lives as long as the container.
    single(named("BackgroundScope")) {
        CoroutineScope(
            get<CoroutineDispatcher>(qualifier = named("BackgroundDispatcher")) + SupervisorJob()
        )
    }
    // Caps background work at three concurrent threads drawn from the IO pool; declaring it after
    // its user is fine because Koin resolves on first use.
    single<CoroutineDispatcher>(named("BackgroundDispatcher")) { Dispatchers.IO.limitedParallelism(3) }
}

val analyticsModule = module {
    // Constructor parameters are resolved by type, and the same instance also serves
    // AnalyticsSource lookups.
    singleOf(::AnalyticsLogger) bind app.analytics.sync.AnalyticsSource::class
}
val androidSpecificModule = module {
    single<FirebaseAnalytics> { FirebaseAnalytics.getInstance(get()) }
    // The cast is needed because getSystemService returns an untyped object.
    single { get<Context>().getSystemService(Context.ALARM_SERVICE) as AlarmManager }
    single { ContextHolder(get()) }
    // Mutable holder shared by every injector; it holds null until something sets it.
    single(named("appApiKey")) { AtomicReference<Any?>(null) }
}
val pageCacheModule = module {
    // factory: each injection builds a fresh cache, so consumers share no instance through this
    // definition.
    factory { PageCache2(get(), get(), get(), get()) }
}

val cacheModule = module {
    // Also a factory, so every consumer gets its own CacheManager.
    factory { CacheManager(get(), get(), get()) }
}

val configModule = module {
    single {
        // The file name depends on the flavor, so each flavor keeps its own preferences, including
        // the persisted deviceID.
        val fileName = if (get<Build2>().appFlavor == Plan.Unlimited) "com.dorvevia.unlimited.shared_prefs"
        else "com.blackstonehybrid.shared_prefs"
        PreferenceStore(get<Context>().getSharedPreferences(fileName, Context.MODE_PRIVATE))
    }
}
val androidCacheModule = module {
    single {
        HttpClient {
            // Base URL (Rest.apiUrl), store code header, timeouts and error statuses first.
            HttpClientConfig(this@single, 0).invoke(this)
            // With ignoreUnknownKeys, extra JSON keys are skipped; with coerceInputValues, a null
            // for a non-nullable field that has a default, or an unknown enum value, falls back to
            // the default instead of failing.
            install(ContentNegotiation) {
                json(
                    Json {
                        prettyPrint = true
                        isLenient = true
                        ignoreUnknownKeys = true
                        encodeDefaults = true
                        coerceInputValues = true
                    }
                )
            }
            install(Logging) {
                logger = object : Logger {
                    // Resolved once when the plugin's logger object is built, so every HTTP log
                    // line goes to debug under the Http Client tag.
                    private val logger = get<Logger2> { parametersOf("Http Client") }
                    override fun log(message: String) {
                        logger.debug(message)
                    }
                }
                // ALL logs request and response headers and bodies.
                level = LogLevel.ALL
            }
        }
    }
}

val androidBillingModule = module{
    single {
        BillingRepository(
            get<Logger2> { parametersOf("BillingRepository") }, database = get(), taskApi = get()
        )
    } bind products.ProductSource::class
}

val analyticsSyncModule = module {
    // ApiService lookups return this same instance.
    single { RequestExecutor(get()) } bind app.analytics.ApiService::class
    single {
        AnalyticsTracker(
            get(),
            get(),
            get(),
            get<OsPlatform>(named("app_platform")).name,
            get(named("app_version"))
        )
    }
    single(named("ThunkMiddleware")) {
        // The plain sync middleware receives the SyncRepository by explicit type, the shared
        // background scope and the Koin container itself.
        DataSyncManager(get(), get<SyncRepository>(), get(named("BackgroundScope")), get(), get(), getKoin())
    }
}
