/*
 * Gathers the Koin modules that do not depend on the platform (logging, coroutine scopes, home
 * screen, analytics, caches) into one module, so a platform's start-up can load them with a single
 * reference.
 */
package app.shared

import app.di.analyticsModule
import app.di.analyticsSyncModule
import app.di.cacheModule
import app.di.coroutineScopeModule
import app.di.homeScreenModule
import app.di.loggerModule
import app.di.pageCacheModule
import org.koin.dsl.module

/** The definitions that do not depend on the platform. */
val sharedModule = module {
    includes(
        loggerModule,
        coroutineScopeModule,
        homeScreenModule,
        analyticsModule,
        pageCacheModule,
        cacheModule,
        analyticsSyncModule,
    )
}
