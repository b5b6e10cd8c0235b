/*
 * Sets up the application process: it builds a fixed release, Downpour, Android configuration,
 * derives the per-flavor and per-build-type settings from it, starts Sentry when a Sentry
 * configuration is present, and then starts Koin with that configuration and the dependency
 * modules. Everything happens in onCreate in this order, so Sentry is initialised before Koin
 * starts. The memory callbacks share one helper that empties Coil's in-memory image cache when the
 * system asks the app to release memory.
 */
package com.dorvevia.ui

import android.content.ComponentCallbacks2
import android.content.ComponentName
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import app.application.BaseApplication
import app.configuration.BookDownloading
import app.configuration.BuildType
import app.configuration.Build
import app.configuration.Configuration2
import app.configuration.Database
import app.configuration.LoggingConfiguration
import app.configuration.Plan
import app.configuration.Platform
import app.configuration.Rest
import app.configuration.Sentry
import app.configuration.User
import app.configuration.Version
import app.di.startKoin
import app.message.MessageHandler
import app.platform.platformModule
import app.shared.sharedModule
import coil.Coil
import playback.ContextHolder
import playback.PlayerHolder
import com.dorvevia.player.MediaService
import com.dorvevia.ui.viewmodel.PersistentBarViewModel
import com.dorvevia.ui.viewmodel.PlayerViewViewModel
import com.dorvevia.unlimited.R
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import kotlin.time.Duration.Companion.seconds

class BSAApplication : BaseApplication() {
    /**
     * The loader's memoryCache is nullable; when there is none, nothing happens. Only the
     * in-memory cache is cleared, not anything stored on disk.
     */
    private fun clearImageCache() {
        val imageLoader = Coil.imageLoader(this)
        val memoryCache = imageLoader.memoryCache
        memoryCache?.let { cache ->
            cache.clear()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Create configuration
        val buildType = BuildType.Release
        // Build type, flavor and platform are fixed values, so each when below takes exactly one
        // branch: Release, Downpour and Android.
        val appFlavor = Plan.Downpour
        val platform = Platform.Android

        // The when expressions below read the values back through this object rather than through
        // the locals.
        val configuration = Build(
            version = Version(),
            buildType = buildType,
            appFlavor = appFlavor,
            platform = platform
        )

        // Create platform components
        val database = Database(
            when (configuration.buildType) {
                // Database receives a duration chosen by build type plus the constant 5. A release
                // build gives 15 seconds.
                BuildType.Debug -> 10.seconds
                BuildType.Release -> 15.seconds
            },
            5
        )
        // Downpour passes null and true here, while Unlimited passes 10 and false.
        val bookDownloading = BookDownloading(
            when (configuration.appFlavor) {
                Plan.Downpour -> null
                Plan.Unlimited -> 10
            },
            when (configuration.appFlavor) {
                Plan.Downpour -> true
                Plan.Unlimited -> false
            }
        )
        val user = User(
            when (configuration.appFlavor) {
                Plan.Downpour -> "app.general@company.example"
                Plan.Unlimited -> "demo@company.example"
            },
            when (configuration.appFlavor) {
                Plan.Downpour -> "PASSWORD_PLACEHOLDER"
                Plan.Unlimited -> "DEMO_PASSWORD_PLACEHOLDER"
            }
        )
        // Rest takes a flavor identifier and a timeout, so a Downpour release build gets
        // "DOWNPOUR" and 12 seconds.
        val rest = Rest(
            when (configuration.appFlavor) {
                Plan.Downpour -> "DOWNPOUR"
                Plan.Unlimited -> "BU"
            },
            when (configuration.buildType) {
                BuildType.Debug -> 8.seconds
                BuildType.Release -> 12.seconds
            }
        )

        // Crash reporting is only set up for release builds
        val sentryDsn = when (configuration.platform) {
            // The DSN is picked first by platform and then by flavor. All four combinations are
            // listed, so the when needs no else branch.
            Platform.Android -> when (configuration.appFlavor) {
                Plan.Downpour -> "https://SENTRY_KEY_PLACEHOLDER@sentry.example/ANDROID_DOWNPOUR_PROJECT_PLACEHOLDER"
                Plan.Unlimited -> "https://SENTRY_KEY_PLACEHOLDER@sentry.example/ANDROID_UNLIMITED_PROJECT_PLACEHOLDER"
            }
            Platform.IOS -> when (configuration.appFlavor) {
                Plan.Downpour -> "https://SENTRY_KEY_PLACEHOLDER@sentry.example/IOS_DOWNPOUR_PROJECT_PLACEHOLDER"
                Plan.Unlimited -> "https://SENTRY_KEY_PLACEHOLDER@sentry.example/IOS_UNLIMITED_PROJECT_PLACEHOLDER"
            }
        }
        // A release build produces "unspecified-release".
        val sentryEnvironment = "unspecified" + when (configuration.buildType) {
            BuildType.Debug -> "-debug"
            BuildType.Release -> "-release"
        }
        // The label is formatted as "name (code)", so a name of 1.4.2 and a code of 81 would give
        // "1.4.2 (81)".
        val sentryRelease = "${configuration.version.name} (${configuration.version.code})"
        // The last Sentry argument is true only on iOS. On Android release it is false.
        val sentry = when (configuration.buildType) {
            BuildType.Debug -> null
            BuildType.Release -> Sentry(
                sentryDsn,
                sentryEnvironment,
                sentryRelease,
                when (configuration.platform) {
                    Platform.Android -> false
                    Platform.IOS -> true
                }
            )
        }
        // The first flag is true only for an iOS release build, and the next four are true only in
        // debug. The sixth is true only in release, so Android release yields false, false, false,
        // false, false, true.
        val logging = LoggingConfiguration(
            configuration.platform == Platform.IOS && configuration.buildType == BuildType.Release,
            when (configuration.buildType) {
                BuildType.Debug -> true
                BuildType.Release -> false
            },
            when (configuration.buildType) {
                BuildType.Debug -> true
                BuildType.Release -> false
            },
            when (configuration.buildType) {
                BuildType.Debug -> true
                BuildType.Release -> false
            },
            when (configuration.buildType) {
                BuildType.Debug -> true
                BuildType.Release -> false
            },
            when (configuration.buildType) {
                BuildType.Debug -> false
                BuildType.Release -> true
            },
            sentry
        )

        // The five settings are grouped here and handed to startKoin below together with the Build
        // object.
        val platformConfiguration = Configuration2(
            bookDownloading, user, rest, database, logging
        )

        // Initialize logging
        platformConfiguration.logging.sentry?.let { sentryConfiguration ->
            io.sentry.android.core.SentryAndroid.init(this) { options ->
                options.dsn = sentryConfiguration.dns
                // This block runs only when logging.sentry is non-null, which in this
                // configuration means release builds.
                options.environment = sentryConfiguration.environment
                options.release = sentryConfiguration.release
            }
        }

        val appModule = module {
            // Binding the application itself as Context lets later get<Context>() calls, such as
            // the ContextHolder definition, resolve to it.
            single<Context> { this@BSAApplication }

            // bind registers the same singleton under MessageHandler as well as under its own
            // class, so either type can be injected.
            single { MessageHandlerImp() } bind MessageHandler::class

            // Version strings
            single<String>(named("app_version")) { "1.4.2 (81)" }
            single<Long>(named("app_version_code")) { 81L }
            single<String>(named("app_version_name")) { "1.4.2" }

            // App name, short URL and store code
            single<String>(named("app_name")) {
                // The resource is read lazily when the string is first requested, and the result
                // is kept as a singleton.
                resources.getString(R.string.app_name)
            }
            single<String>(named("short_url")) {
                resources.getString(R.string.short_url)
            }
            single<String>(named("store_code")) {
                resources.getString(R.string.store_code)
            }

            // PlayerHolder is built once, with its constructor arguments resolved from Koin by
            // type.
            singleOf(::PlayerHolder)

            // The activity (the LifecycleOwner) is passed in as a parameter when the view model is
            // requested.
            // The other arguments are resolved by type.
            viewModel<PersistentBarViewModel> { (lifecycleOwner: LifecycleOwner) ->
                PersistentBarViewModel(
                    lifecycleOwner,
                    get(),
                    get()
                )
            }

            // This follows the same pattern as the bar view model: the caller supplies the
            // LifecycleOwner, and Koin resolves the three remaining arguments by type.
            viewModel<PlayerViewViewModel> { (lifecycleOwner: LifecycleOwner) ->
                PlayerViewViewModel(
                    lifecycleOwner,
                    get(),
                    get(),
                    get(),
                )
            }

            single {
                val context = get<Context>()
                // The ComponentName points at MediaService inside this application's package.
                val componentName = ComponentName(get<Context>(), MediaService::class.java)
                // Shared instance, created once under the companion's lock
                ContextHolder.instance ?: synchronized(ContextHolder) {
                    // This second check inside the lock means that if another thread created the
                    // holder after the unlocked check, that instance is returned and no second one
                    // is built.
                    ContextHolder.instance
                        ?: ContextHolder(context, componentName).also { ContextHolder.instance = it }
                }
            }
        }

        // Initialize Koin
        setKoin(startKoin(
            platformConfiguration,
            configuration,
            ConfigurationProvider(),
            appModule,
            sharedModule,
            module {
                // defineAppModule is called inside a fresh module block, so its definitions join
                // that anonymous module.
                defineAppModule()
            },
            platformModule
        ))
    }

    override fun onLowMemory() {
        // The cache is emptied before the call is passed on to the framework.
        clearImageCache()
        super.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        // Only the critical and UI-hidden levels clear the cache; any other level goes straight to
        // super.
        when (level) {
            // Memory is critically low or the app's UI is no longer visible
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL,
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                -> {
                clearImageCache()
            }
        }
        super.onTrimMemory(level)
    }
}
