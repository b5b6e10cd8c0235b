/*
 * WorkManager worker factory that hands the four services given to its constructor to each
 * AndroidPersistentDownloadClientWorker it creates. Any other worker class name yields null, which
 * WorkManager takes as a cue to fall back to its default way of creating workers.
 */
package app.application;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dorvevia.infrastructure.rest.file.AndroidPersistentDownloadClientWorker;

import androidx.work.ListenableWorker;

import app.booksource.EventBus;

import kotlin.jvm.internal.Intrinsics;

import app.cache.FileStorage;
import app.cache.PathResolver;

import app.download2.RangedDownloader;
import app.download2.NotificationHolder;

public final class WorkerFactory extends androidx.work.WorkerFactory {
    public final EventBus networkClient;
    public final NotificationHolder settings;
    public final PathResolver fileStore;
    public final RangedDownloader downloadService;

    public WorkerFactory(RangedDownloader downloadService,
                         EventBus networkClient,
                         PathResolver fileStore,
                         NotificationHolder settings) {
        this.downloadService = downloadService;
        this.networkClient = networkClient;
        this.fileStore = fileStore;
        this.settings = settings;
    }

    @Override
    public ListenableWorker createWorker(Context appContext,
                                   String workerClassName,
                                   WorkerParameters workerParameters) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
        // Matches the exact fully qualified class name, so a subclass of the worker is not built
        // here.
        if (Intrinsics.areEqual(workerClassName, AndroidPersistentDownloadClientWorker.class.getName())) {
            return new AndroidPersistentDownloadClientWorker(appContext,
                downloadService, (FileStorage) fileStore, networkClient, settings, workerParameters);
        }
        return null;
    }
}
