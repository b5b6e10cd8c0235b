package app.database

import app.cash.sqldelight.ColumnAdapter

/**
 * The column adapters of the Book table (SQLDelight's Book.Adapter), in the table's column order:
 * runtime, resumeTrackPosition and totalDurationToTrackPosition are PlayTime, numberInSeries Int,
 * purchaseDate, releaseDate and resumeDate klock DateTime, ebookProgress Float.
 */
class BookAdapter(
    @JvmField val runtimeAdapter: ColumnAdapter<Any, Any>,
    @JvmField val numberInSeriesAdapter: ColumnAdapter<Any, Any>,
    @JvmField val purchaseDateAdapter: ColumnAdapter<Any, Any>,
    @JvmField val releaseDateAdapter: ColumnAdapter<Any, Any>,
    @JvmField val resumeTrackPositionAdapter: ColumnAdapter<Any, Any>,
    @JvmField val totalDurationToTrackPositionAdapter: ColumnAdapter<Any, Any>,
    @JvmField val resumeDateAdapter: ColumnAdapter<Any, Any>,
    @JvmField val ebookProgressAdapter: ColumnAdapter<Any, Any>,
)
