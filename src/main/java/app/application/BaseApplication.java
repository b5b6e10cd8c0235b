/*
 * Android Application base that stores a Koin application passed to setKoin and gives WorkManager
 * a configuration whose worker factory is fetched from Koin on first request. setKoin must be
 * called before getKoinApp, and Koin must be able to provide WorkerFactory before WorkManager
 * first reads its configuration.
 */
package app.application;

import android.app.Application;

import org.koin.java.KoinJavaComponent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import org.koin.core.KoinApplication;

import androidx.work.Configuration;


public abstract class BaseApplication extends Application implements Configuration.Provider {

    private KoinApplication koinApp;

    private final Lazy workManagerConfigurationDelegate = com.bumptech.glide.e_2.S0(
        () -> new Configuration.Builder().setWorkerFactory(KoinJavaComponent.get(WorkerFactory.class)).build()
    );

    public final KoinApplication getKoinApp() {
        KoinApplication koinApp = this.koinApp;
        if (koinApp != null) {
            return koinApp;
        }
        // Reached when setKoin has not run yet; this call throws, so the throw below never
        // executes.
        Intrinsics.throwUninitializedPropertyAccessException("koinApp");
        throw null;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // Built on first use, with the WorkerFactory that Koin holds.
        return (Configuration) this.workManagerConfigurationDelegate.getValue();
    }

    public final void setKoin(KoinApplication koinApp) {
        Intrinsics.checkNotNullParameter(koinApp, "koinApp");
        this.koinApp = koinApp;
        WorkInitCoroutineKt.launchWorkInit(koinApp);
    }
}
