/*
 * Runs one track download through the app's download worker. It logs in through the global
 * ApiClient for a session key, then serializes a SerializableData holding the file id, the request
 * and the target path into the worker's "data" input. The worker comes from the application's own
 * WorkerFactory, and doWork is called directly, with progress captured by a ProgressUpdater. The
 * test then checks that a GET reached the server, that the last progress was 100, and that the
 * file's bytes equal a second fetch of the same track. mountDataVolume makes the storage the
 * worker checks visible under Robolectric.
 */
package com.dorvevia.infrastructure.rest.file

import com.dorvevia.ui.AppJobTest
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.cache.DownloadablePaths
import app.cache.FileStorage
import app.download.DownloadableFileId
import app.download2.SerializableData
import app.functional.Success
import app.http.ApiClient
import app.model.LoginResponse
import app.network.Priority
import app.network.SimpleRequestData
import app.progress.Url
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import android.os.storage.StorageManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Downloading a track: WorkManager builds the worker through the application's configuration (the
 * app's WorkerFactory) and runs it on a request as DownloadManager enqueues it; the track file the
 * store server sends lands under downloadable-files/downloaded.
 */
class DownloadWorkerTest : AppJobTest() {
    @Test
    fun aTrackDownloadsToItsFile() = runBlocking {
        // Uses the global Koin context that the app's start built, so the login goes to this
        // class's server.
        val login = GlobalContext.get().get<ApiClient>().login("reader@example.com", "listen123", "device-1", "Robolectric")
        // Either cast throws, and so fails the test, if login did not succeed.
        val sessionId = ((login as Success<*>).value as LoginResponse).sessionId
        val id = DownloadableFileId(7L)
        // removeSuffix keeps a trailing slash on baseUrl from doubling before the path.
        val request = SimpleRequestData(Url("${server.baseUrl.removeSuffix("/")}/book/au1001/track/track01"),
            linkedMapOf("X-API-KEY" to sessionId), Priority(1f), 1024L, "A Study in Scarlet: Part One")
        // The same downloadedPath(id) is resolved again below to find the written file.
        val input = Json.encodeToString(SerializableData.Companion.serializer(), SerializableData(id, request, DownloadablePaths.downloadedPath(id)))

        val application = RuntimeEnvironment.getApplication()
        // Runs before doWork so the worker's free-space check finds a volume.
        mountDataVolume(application)
        // Collects the "progress" int of each update; an update without that key adds -1.
        val progress = ArrayList<Int>()
        // An already-completed future, returned by both updaters so the worker never waits on
        // them.
        val done = SettableFuture.create<Void>().apply { set(null) }
        // The arguments give one tag (DownloadableFile), 0 for the run attempt and generation, and
        // the application's worker factory, as WorkManager would.
        val params = WorkerParameters(UUID.randomUUID(), Data.Builder().putString("data", input).build(), listOf("DownloadableFile"),
            WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), Dispatchers.Default,
            WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), (application as Configuration.Provider).workManagerConfiguration.workerFactory,
            ProgressUpdater { _, _, data -> progress.add(data.getInt("progress", -1)); done },
            ForegroundUpdater { _, _, _ -> done })
        // Created by class name through the same factory, so the worker gets whatever that factory
        // injects. The cast fails if it returns another type.
        val worker = (application as Configuration.Provider).workManagerConfiguration.workerFactory
            .createWorker(application, AndroidPersistentDownloadClientWorker::class.java.name, params) as AndroidPersistentDownloadClientWorker

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        // last with a predicate throws if no request for the track arrived.
        val sent = server.received.last { it.path.endsWith("book/au1001/track/track01") }
        assertEquals("GET", sent.method)
        val file = FileStorage.resolveFile(application.filesDir, DownloadablePaths.downloadedPath(id))
        // progress.last() throws if no update came at all.
        assertEquals(100, progress.last())
        assertArrayEquals(readTrack(sessionId), file.readBytes())
    }

    /**
     * Fetches the same track outside the app, passing the session as a token query parameter
     * instead of the X-API-KEY header.
     */
    private fun readTrack(sessionId: String): ByteArray =
        java.net.URL("${server.baseUrl.removeSuffix("/")}/book/au1001/track/track01?token=$sessionId").readBytes()
}

/**
 * What a device gives the app: its data directory lies on the internal volume. Robolectric's
 * storage service lists no volume, so StorageManager.getUuidForPath (free-space check) fails, and its
 * StatFs reports 0 free bytes for any path: the volume has 1 GiB free.
 */
internal fun mountDataVolume(application: android.app.Application) {
    // 262_144 blocks at ShadowStatFs's 4096-byte block size give 1_073_741_824 bytes, i.e. 1 GiB
    // total, free and available.
    org.robolectric.shadows.ShadowStatFs.registerStats(application.filesDir, 262_144, 262_144, 262_144)
    val storage = application.getSystemService(StorageManager::class.java)
    // Keeps the real service so that every call other than getVolumes still reaches Robolectric's.
    val service = ReflectionHelpers.getField<Any>(storage, "mStorageManager")
    val volumeClass = Class.forName("android.os.storage.VolumeInfo")
    // VolumeInfo is a hidden class, so it is built by reflection with id "emulated", type 2 and no
    // disk.
    val volume = ReflectionHelpers.callConstructor(volumeClass,
        ClassParameter.from(String::class.java, "emulated"), ClassParameter.from(Integer.TYPE, 2),
        ClassParameter.from(Class.forName("android.os.storage.DiskInfo"), null), ClassParameter.from(String::class.java, null))
    // The volume's path is the canonical data directory, which contains filesDir, so a lookup for
    // the download path lands on it.
    ReflectionHelpers.setField(volume, "path", application.dataDir.canonicalPath)
    // getVolumes returns a VolumeInfo array, so a typed one-element array is built reflectively.
    val volumes = java.lang.reflect.Array.newInstance(volumeClass, 1).also { java.lang.reflect.Array.set(it, 0, volume) }
    val iface = Class.forName("android.os.storage.IStorageManager")
    // Swaps the manager's service for a proxy that answers getVolumes with the single volume and
    // forwards every other method. args is null for methods without parameters, hence the empty
    // array.
    ReflectionHelpers.setField(storage, "mStorageManager", Proxy.newProxyInstance(iface.classLoader, arrayOf(iface)) { _, method, args ->
        if (method.name == "getVolumes") volumes else method.invoke(service, *(args ?: emptyArray()))
    })
}
