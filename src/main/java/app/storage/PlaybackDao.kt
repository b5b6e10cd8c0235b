/*
 * Reads and writes the Track and PlayDurationEvent tables through the driver inherited from
 * BaseDao. Each write runs its SQL with driver.execute, waits for it, then calls notifyQueries
 * with the changed table's name, so that Query objects built by TableQuery over that table can be
 * re-run by whoever listens to them. Reads return Query objects that bind their arguments and map
 * each cursor row to a Track, a PlayDurationEvent or a Long. Timestamps and durations pass through
 * the dispatcher's kind, handle and status adapters, and a column must be decoded with the same
 * adapter that encoded it.
 */
package app.storage

import app.data.query.BaseDao
import app.database.StoreHolder
import app.database.Track
import app.exec.SqlDriver
import app.cash.sqldelight.Query
import app.util.Timestamp

class PlaybackDao(
    driver: SqlDriver,
    @JvmField val dispatcher: StoreHolder
) : BaseDao(driver) {

    /**
     * Returns every track of one book in ascending sortOrderAsc order. The cursor indexes follow
     * the SELECT column order, where downloadableFileId is index 6 and lastTimeSynced is index 7.
     * The insert binds these two the other way round, so the two orders must be kept apart when
     * either one is edited.
     */
    public fun observeTrack(bookProductSku: String): Query<Track> {
        // Every column except license and lastTimeSynced is read with !!, so a NULL in any of them
        // throws while the row is mapped. sortOrderAsc comes back as a Long and is narrowed with
        // toInt.
        return TableQuery(driver, -1011249137, arrayOf("Track"), "Track.sq:findAllByBookProductIdSorted", "SELECT Track.bookProductSku, Track.systemName, Track.userFacingName, Track.playTime, Track.license, Track.sortOrderAsc, Track.downloadableFileId, Track.lastTimeSynced FROM Track WHERE bookProductSku = ? ORDER BY sortOrderAsc ASC", 1, { bindString(0, bookProductSku) }, { cursor ->
            Track(
               cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getLong(3)!!,
            cursor.getString(4),
            cursor.getLong(5)!!.toInt(),
            cursor.getLong(6)!!,
            cursor.getString(7)?.let { dispatcher.kind.decode(it) as Timestamp }
            )
        })
    }

    /** The downloadable file ids of the tracks of the books [bookProductSkus] (AldaRelRepository, DownloadHandler). */
    public fun fileIds(bookProductSkus: Collection<String>): Query<Long> = TableQuery(
        driver, null, arrayOf("Track"), "Track.sq:findDownloadableFileIdsByBookProductSkus",
        "SELECT Track.downloadableFileId FROM Track WHERE bookProductSku IN " + createArguments(bookProductSkus.size),
        bookProductSkus.size, { bookProductSkus.forEachIndexed { index, sku -> bindString(index, sku) } },
        { cursor -> cursor.getLong(0)!! }
    )

    /**
     * SQLite's INSERT OR REPLACE deletes any existing row that would break a unique constraint of
     * Track and then writes this one, so calling it again with the same key overwrites the row
     * instead of failing.
     */
    public suspend fun insertOrReplaceTrack(
        bookProductSku: String,
        systemName: String,
        userFacingName: String,
        playTime: Long,
        license: String?,
        sortOrderAsc: Int,
        lastTimeSynced: Timestamp?,
        downloadableFileId: Long
    ) {
        // trimMargin removes the leading '|' margins. The count of 8 must match the number of '?'
        // placeholders and the bind calls below.
        driver.execute(1961937933, """
                |INSERT OR REPLACE INTO Track (bookProductSku, systemName, userFacingName, playTime, license, sortOrderAsc, lastTimeSynced, downloadableFileId)
                |VALUES (?, ?, ?, ?, ?,  ?, ?, ?)
                """.trimMargin(), 8
        ) {
            bindString(0, bookProductSku)
            bindString(1, systemName)
            bindString(2, userFacingName)
            bindLong(3, playTime)
            bindString(4, license)
            bindLong(5, sortOrderAsc.toLong())
            // A null lastTimeSynced is stored as NULL. Otherwise it is encoded with the kind
            // adapter, which observeTrack and findTrackById use to decode it.
            bindString(6, lastTimeSynced?.let { dispatcher.kind.encode(it) as String })
            bindLong(7, downloadableFileId)
        }.await()

        // The notification comes only after await, so listeners re-query after the row is written.
        notifyQueries(1961937933) { emit -> emit("Track") }
    }

    /**
     * Sets lastTimeSynced to NULL for every track of the book, and readers then map it to null. If
     * no track matches, nothing changes and no error is raised.
     */
    public suspend fun clearTrackSyncTime(bookProductSku: String): Unit {
        driver.execute(391532889, "UPDATE Track SET lastTimeSynced = NULL WHERE bookProductSku = ?", 1) {
            bindString(0, bookProductSku)
        }.await()
        notifyQueries(391532889) { emit -> emit("Track") }
    }

    public suspend fun deleteTrack(bookProductSku: String, systemName: String): Unit {
        driver.execute(-445487443, "DELETE FROM Track WHERE bookProductSku = ? AND systemName = ?", 2) {
            bindString(0, bookProductSku)
            bindString(1, systemName)
        }.await()
        notifyQueries(-445487443) { emit -> emit("Track") }
    }

    public suspend fun insertPlayDurationEvent(
        duration: com.soywiz.klock.TimeSpan,
        bookId: String,
        bookSku: String,
        appPlatform: String,
        appVersion: String,
        createdAt: com.soywiz.klock.DateTime,
        error: String?
    ): Unit {
        driver.execute(-1000387760,
            "INSERT INTO PlayDurationEvent(id, duration, bookId, bookSku, appPlatform, appVersion, createdAt, error) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", 8
        ) {
            // id is bound as NULL
            bindLong(0, null)
            // The duration is stored as a Long by the handle adapter and createdAt as a String by
            // the status adapter, and selectPlayDurationEvents decodes them with the same two
            // adapters.
            bindLong(1, dispatcher.handle.encode(duration) as Long)
            bindString(2, bookId)
            bindString(3, bookSku)
            bindString(4, appPlatform)
            bindString(5, appVersion)
            bindString(6, dispatcher.status.encode(createdAt) as String)
            bindString(7, error)
        }.await()
        notifyQueries(-1000387760) { emit -> emit("PlayDurationEvent") }
    }

    public suspend fun deleteSuccessfulEvents(): Unit {
        // ISNULL is SQLite's postfix null test, so this removes only events that have no error
        // recorded.
        driver.execute(906487986, "DELETE FROM PlayDurationEvent WHERE error ISNULL", 0).await()
        notifyQueries(906487986) { emit -> emit("PlayDurationEvent") }
    }

    public suspend fun deleteExpiredErrorEvents(): Unit {
        // The comparison is between text values, so it orders correctly only when expiration holds
        // the same ISO-8601 form that this strftime call produces.
        driver.execute(1233744388,
            "DELETE FROM PlayDurationEvent WHERE error IS NOT NULL AND expiration <= strftime('%Y-%m-%dT%H:%M:%SZ', 'now')", 0
        ).await()
        notifyQueries(1233744388) { emit -> emit("PlayDurationEvent") }
    }

    public suspend fun markEventError(
        error: String,
        expiration: com.soywiz.klock.DateTime,
        uid: Long
    ): Unit {
        // The expiration ISNULL condition means only the first error sticks. For example, if an
        // event is marked with expiration T and later marked again with T2, it keeps the first
        // error and expiration T, so repeated failures never extend how long it lives.
        driver.execute(-656277558,
            "UPDATE PlayDurationEvent SET error = ?, expiration = ? WHERE id = ? AND expiration ISNULL", 3
        ) {
            bindString(0, error)
            bindString(1, dispatcher.kind.encode(expiration) as String)
            bindLong(2, uid)
        }.await()
        notifyQueries(-656277558) { emit -> emit("PlayDurationEvent") }
    }

    /**
     * The listening-time events still to upload (app.analytics.AnalyticsTracker): every stored one,
     * since accepted events are deleted after each upload and refused ones are sent again until
     * they expire. Columns are decoded with the adapters the inserts and markEventError encode with.
     */
    public fun selectPlayDurationEvents(): Query<app.database.PlayDurationEvent> = TableQuery(
        driver, null, arrayOf("PlayDurationEvent"), "PlayDurationEvent.sq:selectAll",
        "SELECT id, duration, bookId, bookSku, appPlatform, appVersion, createdAt, error, expiration FROM PlayDurationEvent ORDER BY id",
        0, null,
        { cursor ->
            app.database.PlayDurationEvent(
                cursor.getLong(0)!!,
                (dispatcher.handle.decode(cursor.getLong(1)!!) as com.soywiz.klock.TimeSpan).milliseconds,
                cursor.getString(2)!!,
                cursor.getString(3)!!,
                cursor.getString(4)!!,
                cursor.getString(5)!!,
                (dispatcher.status.decode(cursor.getString(6)!!) as com.soywiz.klock.DateTime).unixMillis,
                cursor.getString(7),
                cursor.getString(8)?.let { dispatcher.kind.decode(it) as com.soywiz.klock.DateTime }
            )
        },
    )

    /**
     * Uses the same column order and row mapping as observeTrack, but narrows the rows to one book
     * and one systemName.
     */
    public fun findTrackById(bookProductSku: String, systemName: String): Query<Track> = TableQuery(
        driver, 193954747, arrayOf("Track"), "Track.sq:findById",
        "SELECT Track.bookProductSku, Track.systemName, Track.userFacingName, Track.playTime, Track.license, Track.sortOrderAsc, Track.downloadableFileId, Track.lastTimeSynced FROM Track WHERE bookProductSku = ? AND systemName = ?",
        2, { bindString(0, bookProductSku); bindString(1, systemName) },
        { cursor -> Track(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getString(2)!!, cursor.getLong(3)!!, cursor.getString(4), cursor.getLong(5)!!.toInt(), cursor.getLong(6)!!, cursor.getString(7)?.let { dispatcher.kind.decode(it) as Timestamp }) },
    )

    /** The DownloadableFile ids of every track of the given books. */
    public fun findAllDownloadableFileIdsByBookProductIds(bookProductSkus: Collection<String>): Query<Long> = TableQuery(
        driver, null, arrayOf("Track"), "Track.sq:findAllDownloadableFileIdsByBookProductIds",
        "SELECT downloadableFileId FROM Track WHERE bookProductSku IN " + createArguments(bookProductSkus.size),
        bookProductSkus.size, { bookProductSkus.forEachIndexed { index, sku -> bindString(index, sku) } },
        { cursor -> cursor.getLong(0)!! },
    )
}
