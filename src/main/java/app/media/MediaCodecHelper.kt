/*
 * Holds one adapter class whose behaviour is chosen per instance by an integer `type`. Depending
 * on that number it reads a stored setting, converts values to and from their stored forms, builds
 * a loader, or supplies a default entry. Other members type-independently start a MediaCodec, pick
 * between a local and a remote version, write or read ByteBuffers and file streams, and marshall
 * lists into bytes. The two suspend functions do their database lookups on the IO dispatcher and
 * deliver results to a callback on the Main dispatcher. `type` is the only state, and encodeValue
 * and decodeValue round-trip a value only when both run with the same `type`.
 */
package app.media

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.util.Log
import app.account.AccountStore
import app.adapter.ColumnAdapter
import app.cache.FileCache
import app.codec.CodecAdapter
import app.codec.CodecAdapterFactory
import app.codec.Request
import app.codec.Result
import app.database.AppDatabase
import app.database.UserRecord
import app.decode.ByteBufferMediaDataSource
import app.decode.MediaSourceInitializer
import app.di.StoreHolder
import app.engine.CacheWriter
import app.entry.DefaultEntry
import app.executor.ThrowableHandler
import app.flags.FlagSupplier
import app.functional.UnaryFunction
import app.load.CacheKey
import app.load.DataEncoder
import app.load.LoadOptions
import app.loader.FileOpener
import app.loader.Loader
import app.loader.LoaderFactory
import app.loader.MultiLoaderFactory
import app.loader.RemoteUrl
import app.loader.WrappedLoader
import app.settings.LockScreenControl
import app.log.AppLogger
import app.manager.LoadLifecycle
import app.manager.ManagerComponent
import app.manager.Target
import app.mapper.UserMapper
import app.network.HttpRequestDescription
import app.parcel.ParcelLists
import app.playback2.PlayTime
import app.pool.InstanceFactory
import app.query.Date2
import app.query.DateFormat
import app.query.Duration2
import app.reporting.ValueFactory
import app.service.DateParser
import app.service.StreamUtil
import app.service.Trace
import app.severity.SeverityOrder
import app.state.InitialState
import app.sync.UserSync
import app.time.Timestamp
import app.util.ByteBufferUtil
import app.version.VersionSelection
import com.google.android.gms.internal.measurement.ba_2
import com.google.android.gms.internal.measurement.ca_2
import com.google.android.gms.internal.measurement.da_2
import com.google.android.gms.internal.measurement.ea_2
import com.google.android.gms.internal.measurement.g8_2
import com.google.android.gms.internal.measurement.i7_2
import com.google.android.gms.internal.measurement.i8_2
import com.google.android.gms.internal.measurement.j9_2
import com.google.android.gms.internal.measurement.k7_2
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.l9_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.t7_2
import com.google.android.gms.internal.measurement.v7_2
import filter.LibrarySort
import filter.ProgressFilter
import filter.RuntimeFilter
import filter.StorageFilter
import io.sentry.protocol.d0_2
import io.sentry.x2_2
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import userstate.CurrentUserState

/**
 * `type` is a public mutable field, so it can change after construction. Only getSettingValue,
 * createDefault, encodeValue, decodeValue, createLoader and getMinVersion read it; every other
 * override behaves the same for all types.
 */
class MediaCodecHelper(@JvmField var type: Int) : Named, CodecAdapterFactory, VersionSelector, FlagSupplier,
    FileCache, ThrowableHandler, DataEncoder, FileOpener, LoaderFactory, MediaSourceInitializer,
    LoadLifecycle, ManagerComponent, InstanceFactory, ValueFactory, ColumnAdapter {

    // ==== 构造函数 ====

    constructor(type: Int, secondCtorArg: Int) : this(type) {
        // 只保留这些类型，其余一律归为 0
        if(type != 1
            && type != 2
            && type != 3
            && type != 4
            && type != 5
            && type != 8
            && type != 9
            && type != 12
            && type != 27) {
            // The second argument is never read. For example, MediaCodecHelper(7, 5) ends with
            // type 0, while MediaCodecHelper(7) keeps 7; so through this constructor createLoader
            // never reaches its type-19 branch, and getSettingValue reaches only branches 8, 9,
            // 12, 27 or the else branch.
            this.type = 0
        }
    }

    /**
     * With no arguments the instance gets type 1.
     */
    constructor() : this(1)

    /**
     * None of the three arguments is used; the instance always gets type 0.
     */
    constructor(first: Int, second: Int, third: Int) : this(0)

    /**
     * Does nothing when there is no current user; otherwise the callback can run twice, first with
     * the active book if it is found, and last with `userState`.
     */
    suspend fun onUserChanged(
        callback: UnaryFunction,
        userState: CurrentUserState,
        database: AppDatabase,
        userSync: UserSync,
        accountStore: AccountStore
    ) {
        // A missing user returns before any logging, recording or callback.
        val user = userState.user ?: return

        val logger = AppLogger.DEFAULT
        // The message is logged only when the configured minimum severity does not rank above 2.
        if (SeverityOrder.compare(logger.config.minSeverity, 2) <= 0) {
            logger.log(2, "Kermit", "Current User CHANGED!!!!", null)
        }

        // Both counts are stored as strings before the map is converted.
        val extras = mutableMapOf(
            "number of titles" to user.titleCount.toString(),
            "number of credits" to user.creditCount.toString()
        )
        // The user's name goes into both T and R, while V and Z are set to null.
        val sentryUser = d0_2()
        sentryUser.S = user.id
        sentryUser.T = user.name
        sentryUser.R = user.name
        sentryUser.V = null
        // toMap() passes a read-only copy, so later edits to `extras` would not reach the
        // converted value.
        sentryUser.Y = SentryExtras.convert(extras.toMap())
        sentryUser.Z = null
        x2_2.g(sentryUser)

        // Without an active book id, the book step is skipped and control goes straight to the
        // refresh.
        val activeBookId = user.activeBookId
        if (activeBookId != null) {
            // The lookup runs on the IO dispatcher so the database read stays off the main thread.
            val book = withContext(Dispatchers.IO) { database.findBook(activeBookId) }
            if (book == null) {
                val bookLogger = AppLogger.DEFAULT
                if (SeverityOrder.compare(bookLogger.config.minSeverity, 2) <= 0) {
                    bookLogger.log(2, "Kermit", "active book id is set to: $activeBookId but does not exist in db", null)
                }
                // 书已不在库中：写回更新后的用户记录
                val record = UserRecord.copyWith(UserMapper.toRecord(user), false, 1047551)
                // In this branch the callback never receives a book; only the later call with
                // `userState` runs.
                p_2.C(record, database, accountStore)
            } else {
                // The found book is delivered on the Main dispatcher before the sync refresh.
                withContext(Dispatchers.Main) { callback.invoke(book) }
            }
        }

        // Runs after the book step, whichever branch was taken, and before the final callback.
        userSync.refresh()
        withContext(Dispatchers.Main) { callback.invoke(userState) }
    }

    /**
     * Each branch first calls S.get() and casts the result, which throws ClassCastException on a
     * mismatch, then reads and returns a value through a(). Return types differ by branch: Long,
     * Boolean, Double, String, or an Int cut down from a Long. Types 0 to 6 and anything above 28
     * fall to the else branch.
     */
    override fun getSettingValue(): Any {
        return when (type) {
            7 -> {
                i7_2.S.get() as k7_2
                k7_2.a.a() as Long
            }
            8 -> {
                g8_2.S.get() as i8_2
                i8_2.a.a() as Boolean
            }
            9 -> {
                t7_2.S.get() as v7_2
                v7_2.a.a() as Boolean
            }
            10 -> {
                i7_2.S.get() as k7_2
                k7_2.I.a() as Long
            }
            11 -> {
                i7_2.S.get() as k7_2
                k7_2.Y.a() as Long
            }
            12 -> {
                t7_2.S.get() as v7_2
                v7_2.b.a() as Boolean
            }
            13 -> {
                i7_2.S.get() as k7_2
                k7_2.t.a() as Long
            }
            14 -> {
                i7_2.S.get() as k7_2
                k7_2.W.a() as Long
            }
            15 -> {
                i7_2.S.get() as k7_2
                (k7_2.V.a() as Long).toInt()
            }
            16 -> {
                i7_2.S.get() as k7_2
                (k7_2.p.a() as Long).toInt()
            }
            17 -> {
                i7_2.S.get() as k7_2
                k7_2.y.a() as Long
            }
            18 -> {
                j9_2.S.get() as l9_2
                (l9_2.d.a() as Long).toInt()
            }
            19 -> {
                j9_2.S.get() as l9_2
                l9_2.c.a() as Double
            }
            20 -> {
                i7_2.S.get() as k7_2
                (k7_2.m.a() as Long).toInt()
            }
            21 -> {
                i7_2.S.get() as k7_2
                (k7_2.c.a() as Long).toInt()
            }
            22 -> {
                i7_2.S.get() as k7_2
                k7_2.F.a() as String
            }
            23 -> {
                i7_2.S.get() as k7_2
                k7_2.B.a() as String
            }
            24 -> {
                i7_2.S.get() as k7_2
                k7_2.v.a() as String
            }
            25 -> {
                i7_2.S.get() as k7_2
                k7_2.Z.a() as String
            }
            26 -> {
                l8_2.S.get() as n8_2
                n8_2.b.a() as Boolean
            }
            27 -> {
                l8_2.S.get() as n8_2
                n8_2.a.a() as Boolean
            }
            28 -> {
                ba_2.S.get() as da_2
                da_2.a.a() as Boolean
            }
            else -> {
                ca_2.S.get() as ea_2
                ea_2.a.a() as Boolean
            }
        }
    }

    /**
     * Returns the InputStream class for every type.
     */
    override fun getName(): Class<*> {
        return InputStream::class.java
    }

    /**
     * Every type other than 28 gets a fresh InitialState(0) on each call.
     */
    override fun createDefault(): Any {
        return when (type) {
            28 -> DefaultEntry.VALUE
            else -> InitialState(0)
        }
    }

    /**
     * The else branch handles type 1 and any type other than 0 and 2 through 10, treating the
     * value as a Timestamp; a value of the wrong class throws ClassCastException.
     */
    override fun encodeValue(value: Any): Any{
        return when (type) {
            0 -> {
                val s: Date2 = value as Date2
                // decodeValue parses with this same pattern, including milliseconds and the zone
                // name.
                s.format("yyyy-MM-dd'T'HH:mm:ss.SSSz")
            }
            2 ->
            {
                (value as Number).toFloat().toDouble()
            }

            3 ->
            {
                (value as Number).toInt().toLong()
            }

            4 ->
            {
                val sortType = value as LibrarySort

                // Only the ordinal is stored, so reordering LibrarySort entries changes what
                // stored numbers decode to.
                sortType.ordinal.toLong()
            }

            5 -> {
                val lockscreenControls = value as LockScreenControl
                lockscreenControls.ordinal.toLong()
            }
            6 -> {
                val playtime = value as PlayTime
                playtime.millis
            }
            7 ->{
                val progress = value as ProgressFilter
                progress.ordinal.toLong()
            }
            8 ->
            {
                val runtime = value as RuntimeFilter
                // A filter with max 5000 ms and min 1000 ms becomes "5000,1000"; decodeValue reads
                // the two parts back in this same order.
                runtime.maxPlayTime.millis.toString()+","+runtime.minPlayTime.millis.toString()
            }
            9 ->
            {
                val storage = value as StorageFilter
                storage.ordinal.toLong()
            }
            10 ->
            {
                val duration = value as Duration2
                // Any fraction of a millisecond is dropped by toLong().
                duration.milliseconds.toLong()
            }

            else ->
            {
                val e : Timestamp = value as Timestamp
                // decodeValue's else branch parses this text form back into a Timestamp.
                e.toString()
            }
        }
    }

    /**
     * Inverts encodeValue for the same `type`; each branch casts `value` to the class encodeValue
     * produced.
     */
    override fun decodeValue(value: Any): Any {
        when (type) {
            0 ->
                {
                val text = value as String
                val set = DateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz")
                // Uses the same pattern as encodeValue type 0, and the result keeps only the epoch
                // milliseconds.
                val date = DateParser.parse(set,text)
                return Date2(date.toMillis())
            }

            2 ->
            {
                val timeout = value as Number
                // Narrowing to Float gives back the stored Float precision.
                return timeout.toDouble().toFloat()
            }

            3 ->
            {
                val pageSize = value as Number
                // Going through Long before Int truncates any fraction.
                return pageSize.toLong().toInt()
            }

            4 ->{
                val sortType = value as Number
                val library = LibrarySort.entries
                // first() throws NoSuchElementException when no entry has that ordinal, unlike
                // types 7 and 9, which fall back to ALL.
                return  library.first { v -> v.ordinal == sortType.toLong().toInt() }

            }

            5 ->{
                val lockscreenControls = value as Number
                // Same as type 4: an unknown ordinal throws rather than falling back.
                return LockScreenControl.entries.first { v -> v.ordinal == lockscreenControls.toLong().toInt()}

            }
            6 ->
            {
                val playtime = value as Number

                return PlayTime(playtime.toLong())
            }
            7 ->
            {
                val progress = value as Number
                // An unknown ordinal, such as 99, decodes to ProgressFilter.ALL.
                return ProgressFilter.entries.firstOrNull { x -> x.ordinal.toLong() == progress.toLong() }?: ProgressFilter.ALL
            }
            8 ->
            {
                val runtime = value as String
                val filter = runtime.split(",")
                // Needs at least two comma-separated numbers; one part throws
                // IndexOutOfBoundsException, non-numeric text throws NumberFormatException, and
                // any extra parts are ignored.
                return RuntimeFilter(PlayTime(filter[0].toLong()),PlayTime(filter[1].toLong()))
            }
            9 ->
            {
                val storage = value as Number
                // An unknown ordinal decodes to StorageFilter.ALL.
                return StorageFilter.entries.firstOrNull{ v -> v.ordinal.toLong() == storage.toLong() }?: StorageFilter.ALL
            }
            10 ->
            {
                // The stored milliseconds are turned back into a Duration2 through a Double.
                return Duration2((value as Number).toLong().toDouble())
            }

            else ->
            {
                val string : String = value as String
                // "GMT+0100" 这类写法转成 "+01:00"，单独的 "GMT" 视为 "Z"
                val formatted = when{
                    // replace() removes every "GMT" in the string, not only the one in the suffix.
                    string.contains("GMT") ->
                    {
                        if(!string.endsWith("GMT"))
                        {
                            val timezone = string.replace("GMT","")
                            // A string ending in "GMT+0100" ends in "+0100" after the removal;
                            // dropLast(2) gives "+01" and takeLast(2) gives "00", so the result
                            // ends in "+01:00".
                            val format = timezone.dropLast(2) + ":" + timezone.takeLast(2)

                            Timestamp.parse(format)
                        }
                        else
                        {
                            // A trailing "GMT" becomes "Z" before parsing.
                            val timezone = string.replace("GMT","Z")
                            Timestamp.parse(timezone)
                        }
                    }
                    else -> Timestamp.parse(string)

                }


                return formatted
            }
        }
    }

    /**
     * Does nothing with the key or the writer.
     */
    override fun onResourceReady(key: CacheKey, writer: CacheWriter) {

        return
    }

    /**
     * Asks `versions`, not this instance, for both numbers, and requests the remote one with the
     * flag true only when the local one is 0. With local 3 and remote 5 the selection is 1; with 5
     * and 5 it is -1; with 0 and 0 it is 0. If `versions` is a MediaCodecHelper of type 3, the
     * local version is 3 and the remote is 0, so the selection is -1.
     */
    override fun getVersionInfo(context: Context, id: String, versions: Named): VersionSelection {
        val r = VersionSelection(2)

        r.localVersion = versions.getMinVersion(context, id)

        if(r.localVersion != 0)
        {
            r.remoteVersion = versions.getLocalVersion(context, id, false)
        }
        else
        {
            r.remoteVersion = versions.getLocalVersion(context, id, true)
        }

        val current = r.remoteVersion
        val min = r.localVersion

        // 0：两边都不可用；-1：用本地；1：用远程
        r.selection = when{
            min == 0 && current == 0 -> 0
            min >= current -> -1
            else -> 1
        }

        return r
    }

    /**
     * Ignores both arguments and returns `type`.
     */
    override fun getMinVersion(context: Context, id: String): Int {
        return this.type
    }

    override fun onException(e: Throwable) {

        // Never returns normally; every throwable is rethrown wrapped, with the original as the
        // cause.
        throw RuntimeException("Request threw uncaught throwable", e)
    }

    /**
     * Returns false only on IOException, logging it when debug logging is enabled for the tag;
     * other exceptions, including a non-ByteBuffer value, propagate.
     */
    override fun writeBuffer(value: Any, file: File, options: LoadOptions): Boolean {
        val data = value as ByteBuffer
        return try {
            ByteBufferUtil.write(data, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

    override fun createLoader(factory: MultiLoaderFactory): Loader {
        return when (this.type) {
            19 ->
            {
                // Only type 19 builds a loader from Uri to ParcelFileDescriptor, with 0 as the
                // second argument.
                WrappedLoader(factory.build(Uri::class.java, ParcelFileDescriptor::class.java), 0)
            }

            else ->
            {
                // Every other type builds a loader from RemoteUrl to InputStream, with 1 as the
                // second argument.
                WrappedLoader(factory.build(RemoteUrl::class.java, InputStream::class.java), 1)
            }
        }

    }

    /**
     * Does nothing when a load starts.
     */
    override fun onLoadStarted(target: Target) {
        return
    }

    override fun getCacheFile(key: CacheKey): File? {

        // No cache file is ever returned for any key.
        return null
    }

    @Throws(FileNotFoundException::class)
    override fun openStream(file: File): Any {
        // FileInputStream throws FileNotFoundException before StreamUtil.create is reached if the
        // file cannot be opened.
        return StreamUtil.create(FileInputStream(file), file)
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, value: Any) {
        val data = value as ByteBuffer
        // Hands the retriever the buffer wrapped as a media data source instead of a file or URI.
        retriever.setDataSource(ByteBufferMediaDataSource(data))
    }

    override fun onLoadCleared(target: Target) {
        // Clearing is delegated entirely to the target.
        target.clear()
    }

    @Throws(IOException::class)
    override fun startCodec(request: Request): CodecAdapter {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(request)
            Trace.begin("configureCodec")
            // Flags 0 omit CONFIGURE_FLAG_ENCODE, so the codec is configured as a decoder.
            codec.configure(request.mediaFormat, request.surface, request.crypto, 0)
            Trace.end()
            Trace.begin("startCodec")
            codec.start()
            Trace.end()
            return Result(codec)
        } catch (e: IOException) {
            // If createCodec itself threw, `codec` is still null and there is nothing to release.
            if (codec != null) {
                codec.release()
            }
            throw e
        } catch (e: RuntimeException) {
            if (codec != null) {
                codec.release()
            }

            throw e
        }
    }

    override fun getLocalVersion(context: Context, key: String, default: Boolean): Int {
        // Returns 0 for every key and flag.
        return 0
    }

    @Throws(IOException::class)
    override fun closeStream(value: Any) {
        val stream = value as InputStream
        // The value must be an InputStream, or the cast throws ClassCastException.
        stream.close()
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, value: Any) {
        val data = value as ByteBuffer
        // Same wrapping as setRetrieverSource, for a MediaExtractor.
        extractor.setDataSource(ByteBufferMediaDataSource(data))
    }

    override fun createList(): Any {
        // A new empty list is made on each call.
        return ArrayList<Any>()
    }


    /**
     * Invokes the callback exactly once, with the current user or with null.
     */
    suspend fun loadBookTitles(
        callback: UnaryFunction,
        database: AppDatabase,
        store: StoreHolder
    ) {
        val user = withContext(Dispatchers.IO) { database.findCurrentUser() }
        if (user != null) {
            withContext(Dispatchers.Main) {
                // The store is updated before the callback runs, and both happen in the same
                // Main-dispatcher block.
                store.update(user)
                callback.invoke(user)
            }
            return
        }

        // With no current user, the store is left unchanged.
        withContext(Dispatchers.Main) { callback.invoke(null) }
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(request: Request): MediaCodec {
            // The codec is chosen by the exact name in the request's codec info, not by MIME type.
            val codecInfo = request.codecInfo
            val codecName = codecInfo.name
            Trace.begin("createCodec:$codecName")
            // Throws IOException if the codec cannot be created and IllegalArgumentException if
            // the name is not valid.
            val codec = MediaCodec.createByCodecName(codecName)
            Trace.end()
            return codec
        }

        @JvmStatic
        fun marshallList(list: List<*>): ByteArray
        {
            val parcelableList = ParcelLists.toParcelableList(list)
            val bundle = Bundle()
            // A reader must unmarshall the bytes, read the Bundle back, and look up the key "c".
            bundle.putParcelableArrayList("c", parcelableList)
            val parcelableBytes: ByteArray
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            // marshall() returns its own byte array, so the bytes stay valid after the parcel is
            // recycled.
            parcelableBytes = parcel.marshall()
            // Returns the parcel to the pool; it must not be used after this line.
            parcel.recycle()
            return parcelableBytes
        }

        @JvmStatic
        fun formatLabel(description: HttpRequestDescription): String
        {
            // A GET request gives "GET: " followed by the URL's value.
            return "${description.method.value}: ${description.url.value}"
        }

    }

}
