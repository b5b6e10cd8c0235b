package app.database

import app.cash.sqldelight.ColumnAdapter
import app.playback2.PlayTime
import app.settings.LockScreenControl
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.format
import com.soywiz.klock.parse
import filter.LibrarySort
import filter.ProgressFilter
import filter.RuntimeFilter
import filter.StorageFilter
import kotlinx.datetime.Instant

/**
 * The column-adapter kinds of the R8-merged app.media.MediaCodecHelper (its encodeValue/decodeValue),
 * the ones SyncStatus and time.TimeConverters hand to the generated database: 0 klock DateTime,
 * 2 Float, 3 Int, 4 LibrarySort, 5 LockScreenControl, 6 PlayTime, 7 ProgressFilter, 8 RuntimeFilter,
 * 9 StorageFilter, 10 klock TimeSpan, any other kind kotlinx Instant. Enums are stored by ordinal.
 */
class TypedColumnAdapter(@JvmField val type: Int) : ColumnAdapter<Any, Any> {

    override fun encode(value: Any): Any = when (type) {
        0 -> (value as DateTime).format(DATE_PATTERN)
        // Float is widened to Double for storage and narrowed back on decode.
        2 -> (value as Number).toFloat().toDouble()
        3 -> (value as Number).toInt().toLong()
        4 -> (value as LibrarySort).ordinal.toLong()
        5 -> (value as LockScreenControl).ordinal.toLong()
        6 -> (value as PlayTime).millis
        7 -> (value as ProgressFilter).ordinal.toLong()
        // Max comes first, then min: max 3600000 ms and min 0 give "3600000,0".
        8 -> (value as RuntimeFilter).let { it.maxPlayTime.millis.toString() + "," + it.minPlayTime.millis.toString() }
        9 -> (value as StorageFilter).ordinal.toLong()
        10 -> (value as TimeSpan).milliseconds.toLong()
        else -> (value as Instant).toString()
    }

    override fun decode(databaseValue: Any): Any = when (type) {
        0 -> DateTime(DateFormat(DATE_PATTERN).parse(databaseValue as String).utc.unixMillis)
        2 -> (databaseValue as Number).toDouble().toFloat()
        3 -> (databaseValue as Number).toLong().toInt()
        // Types 4 and 5 throw NoSuchElementException for an unknown ordinal, while 7 and 9 fall back to ALL.
        4 -> LibrarySort.entries.first { it.ordinal == (databaseValue as Number).toLong().toInt() }
        5 -> LockScreenControl.entries.first { it.ordinal == (databaseValue as Number).toLong().toInt() }
        6 -> PlayTime((databaseValue as Number).toLong())
        7 -> ProgressFilter.entries.firstOrNull { it.ordinal.toLong() == (databaseValue as Number).toLong() } ?: ProgressFilter.ALL
        8 -> (databaseValue as String).split(",").let { RuntimeFilter(PlayTime(it[1].toLong()), PlayTime(it[0].toLong())) }
        9 -> StorageFilter.entries.firstOrNull { it.ordinal.toLong() == (databaseValue as Number).toLong() } ?: StorageFilter.ALL
        10 -> TimeSpan((databaseValue as Number).toLong().toDouble())
        else -> {
            val string = databaseValue as String
            // "GMT+0100" becomes "+01:00" and a lone "GMT" becomes "Z".
            if (string.contains("GMT")) {
                if (!string.endsWith("GMT")) {
                    val timezone = string.replace("GMT", "")
                    Instant.parse(timezone.dropLast(2) + ":" + timezone.takeLast(2))
                } else {
                    Instant.parse(string.replace("GMT", "Z"))
                }
            } else {
                Instant.parse(string)
            }
        }
    }

    private companion object {
        const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSz"
    }
}
