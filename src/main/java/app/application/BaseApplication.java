package app.application;

import android.app.Application;

import ui.support.SupportLambda;

import kotlin.jvm.internal.Intrinsics;

import lazy.LazyValue;

import org.koin.core.KoinApplication;

import androidx.work.Configuration;


public abstract class BaseApplication extends Application implements Configuration.Provider {

    private KoinApplication koinApp;

    private final LazyValue workManagerConfigurationDelegate = com.bumptech.glide.e_2.S0(
        new SupportLambda(2, this)
    );

    /**
     * Throws until setKoin has stored a value.
     */
    public final KoinApplication getKoinApp() {
        KoinApplication koinApp = this.koinApp;
        if (koinApp != null) {
            return koinApp;
        }
        Intrinsics.throwUninitializedPropertyAccessException("koinApp");
        throw null;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // The configuration comes from the delegate built from this application at construction.
        return (Configuration) this.workManagerConfigurationDelegate.getValue();
    }

    /**
     * Must run before any getKoinApp call. The field is assigned before WorkInitCoroutine is
     * created with that same koinApp.
     */
    public final void setKoin(KoinApplication koinApp) {
        Intrinsics.checkNotNullParameter(koinApp, "koinApp");
        this.koinApp = koinApp;
        com.bumptech.glide.e_2.i1(new WorkInitCoroutine(koinApp, null));
    }
}
