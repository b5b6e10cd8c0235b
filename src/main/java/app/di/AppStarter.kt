/*
 * Boots the Koin container and starts page syncing. It sets the global environment, then loads the
 * startup modules, a configuration and build module, a preferences module and the caller's
 * modules. It then resolves PageSyncState from that container and launches one session per source
 * and one collector per page in the state's store.
 */
package app.di

import app.configuration.Build
import app.configuration.Configuration
import app.core.currentEnvironment
import app.pagesync.PageSyncCollector
import app.pagesync.PageSyncSession
import app.pagesync.PageSyncState
import app.progress.launchProgress
import com.dorvevia.ui.Preferences
import kotlinx.coroutines.launch
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.module.Module
import org.koin.dsl.module

fun defaultModule(configuration: Configuration, build: Build) = module {
    single { configuration }
    single { build }
}

fun startKoin(
    configuration: Configuration,
    build: Build,
    preferences: Preferences,
    vararg modules: Module,
): KoinApplication {
    val platformModule: Module = module { single { preferences } }
    val appModule = arrayOf(platformModule, *modules)

    // Set before Koin starts, so it is already in place while definitions resolve.
    currentEnvironment = build.environment
    val koinApplication = GlobalContext.startKoin {
        this.modules(app.di2.startModules())
        this.modules(
            defaultModule(configuration, build),
            *appModule,
        )
    }
    // PageSyncState must be defined in one of the loaded modules, or this lookup fails.
    val progressState = koinApplication.koin.get<PageSyncState>()
    progressState.sources.forEach { source ->
        with(progressState) {
            progressState.store.launch { PageSyncSession(progressState, source).run() }
        }
    }

    // The page value is ignored; only the number of pages matters, and it decides how many
    // collectors run.
    progressState.pages.forEach { _ ->
        with(progressState) {
            progressState.store.launchProgress { PageSyncCollector(progressState)(this) }
        }
    }
    return koinApplication
}

