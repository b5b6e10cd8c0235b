package app.storage

import app.data.query.BaseDao
import app.database.StoreHolder
import app.exec.SqlDriver
import app.time.Date
import app.util.Timestamp

class PlaybackDao(
    driver: SqlDriver,
    val dispatcher: StoreHolder
) : BaseDao(driver) {

    public fun observeTrack(bookProductSku: String): BookQuery<Track> {
        // Column indices follow the select order. Only license and `lastTimeSynced` may be NULL.
        return BookQuery(this, bookProductSku, { cursor ->
            Track(
               bookProductSku = cursor.getString(0)!!,
            systemName = cursor.getString(1)!!,
            userFacingName = cursor.getString(2)!!,
            playTime = cursor.getLong(3)!!,
            license = cursor.getString(4),
            sortOrderAsc = cursor.getLong(5)!!.toInt(),
            lastTimeSynced = cursor.getString(6)?.let { dispatcher.lastTimeSyncedAdapter.decode(it) },
            downloadableFileId = cursor.getLong(7)!!
            )
        })
    }

    public suspend fun insertOrReplaceTrack(
        bookProductSku: String,
        systemName: String,
        userFacingName: String,
        playTime: Long,
        license: String?,
        sortOrderAsc: Int,
        lastTimeSynced: Date?,
        downloadableFileId: Long
    ) {
        // A row with a conflicting key is replaced as a whole, so every column is overwritten.
        driver.execute(1961937933, """
                |INSERT OR REPLACE INTO Track (bookProductSku, systemName, userFacingName, playTime, license, sortOrderAsc, lastTimeSynced, downloadableFileId)
                |VALUES (?, ?, ?, ?, ?,  ?, ?, ?)
                """.trimMargin()
        ) {
            bindString(0, bookProductSku)
            bindString(1, systemName)
            bindString(2, userFacingName)
            bindLong(3, playTime)
            bindString(4, license)
            bindLong(5, sortOrderAsc.toLong())
            // A null date is stored as NULL without calling the adapter.
            bindString(6, lastTimeSynced?.let { dispatcher.lastTimeSyncedAdapter.encode(it) })
            bindLong(7, downloadableFileId)
        }.await()

        // The same identifier used for execute is passed here, and listeners on "Track" are told
        // to re-query.
        notifyChange({ emit -> emit("Track") }, 1961937933)
    }

    /**
     * Matches on `bookProductSku` only, so every track of that book loses its sync time.
     */
    public suspend fun clearTrackSyncTime(bookProductSku: String): Unit {
        driver.execute(391532889, "UPDATE Track SET lastTimeSynced = NULL WHERE bookProductSku = ?") {
            bindString(0, bookProductSku)
        }.await()
        notifyChange({ emit -> emit("Track") }, 391532889)
    }

    public suspend fun deleteTrack(bookProductSku: String, systemName: String): Unit {
        driver.execute(-445487443, "DELETE FROM Track WHERE bookProductSku = ? AND systemName = ?") {
            bindString(0, bookProductSku)
            bindString(1, systemName)
        }.await()
        notifyChange({ emit -> emit("Track") }, -445487443)
    }

    public suspend fun insertPlayDurationEvent(
        duration: Double,
        bookId: String,
        bookSku: String,
        appPlatform: String,
        appVersion: String,
        createdAt: Double,
        error: String?
    ): Unit {
        driver.execute(-1000387760,
            "INSERT INTO PlayDurationEvent(id, duration, bookId, bookSku, appPlatform, appVersion, createdAt, error) VALUES (?, ?, ?, ?, ?, ?, ?, ?)"
        ) {
            // id is bound as NULL
            bindLong(0, null)
            bindDouble(1, duration)
            bindString(2, bookId)
            bindString(3, bookSku)
            bindString(4, appPlatform)
            bindString(5, appVersion)
            bindDouble(6, createdAt)
            bindString(7, error)
        }.await()
        notifyChange({ emit -> emit("PlayDurationEvent") }, -1000387760)
    }

    public suspend fun deleteSuccessfulEvents(): Unit {
        // Any event whose error is NULL counts as successful and is removed, whatever its age.
        driver.execute(906487986, "DELETE FROM PlayDurationEvent WHERE error ISNULL").await()
        notifyChange({ emit -> emit("PlayDurationEvent") }, 906487986)
    }

    public suspend fun deleteExpiredErrorEvents(): Unit {
        // Expiration is compared as text against the current UTC time in `%Y-%m-%dT%H:%M:%SZ`
        // form. This only orders correctly if `expirationAdapter` encodes in that same format.
        driver.execute(1233744388,
            "DELETE FROM PlayDurationEvent WHERE error IS NOT NULL AND expiration <= strftime('%Y-%m-%dT%H:%M:%SZ', 'now')"
        ).await()
        notifyChange({ emit -> emit("PlayDurationEvent") }, 1233744388)
    }

    public suspend fun markEventError(
        error: String,
        expiration: Timestamp,
        uid: Long
    ): Unit {
        // The `expiration ISNULL` guard means only the first failure sets error and expiration.
        // Later calls for an already-marked event leave it unchanged, so retries never push its
        // expiry forward.
        driver.execute(-656277558,
            "UPDATE PlayDurationEvent SET error = ?, expiration = ? WHERE id = ? AND expiration ISNULL"
        ) {
            bindString(0, error)
            bindString(1, dispatcher.expirationAdapter.encode(expiration))
            bindLong(2, uid)
        }.await()
        notifyChange({ emit -> emit("PlayDurationEvent") }, -656277558)
    }
}
