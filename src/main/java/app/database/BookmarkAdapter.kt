package app.database

import app.cash.sqldelight.ColumnAdapter

/** The column adapter of the Bookmark table (SQLDelight's Bookmark.Adapter): createdAt is an Instant. */
class BookmarkAdapter(
    @JvmField val createdAtAdapter: ColumnAdapter<Any, Any>,
)
