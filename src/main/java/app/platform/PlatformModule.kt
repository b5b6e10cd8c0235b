package app.platform

import app.di.androidBillingModule
import app.di.androidCacheModule
import app.di.androidSpecificModule
import app.application.WorkerFactory
import app.di.configModule
import org.koin.dsl.module

/** The Android definitions: system services, preferences file, HTTP client, billing and workers. */
val platformModule = module {
    includes(
        androidSpecificModule,
        configModule,
        androidCacheModule,
        androidBillingModule,
    )
    // WorkManager builds the download workers through this factory (BaseApplication's configuration).
    single { WorkerFactory(get(), get(), get(), get()) }
}
