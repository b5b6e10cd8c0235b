package app.platform

import app.di.androidBillingModule
import app.di.androidCacheModule
import app.di.androidSpecificModule
import app.application.WorkerFactory
import app.download2.NotificationHolder
import app.di.configModule
import org.koin.dsl.module
import android.content.Context
import billing.BillingRepository
import com.android.billingclient.api.BillingClient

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
    // The download worker's notifications (WorkerFactory's fourth argument).
    single { NotificationHolder(get()) }
    // The Play Billing client BillingRepository resolves on first use; each purchase update (the
    // result and its purchases) goes to the repository, its PurchasesUpdatedListener.
    single<BillingClient> {
        val repository = get<BillingRepository>()
        BillingClient.newBuilder(get<Context>())
            .setListener(repository)
            .enablePendingPurchases()
            .build()
    }
}
