package app.database

import app.cash.sqldelight.ColumnAdapter

/**
 * The column adapters of the User table (SQLDelight's User.Adapter), in the table's column order:
 * credits Int, playSpeed Float, lockScreenControl, lastLibrarySort, runtimeFilter, progressFilter
 * and storageFilter.
 */
class UserAdapter(
    @JvmField val creditsAdapter: ColumnAdapter<Any, Any>,
    @JvmField val playSpeedAdapter: ColumnAdapter<Any, Any>,
    @JvmField val lockScreenControlAdapter: ColumnAdapter<Any, Any>,
    @JvmField val lastLibrarySortAdapter: ColumnAdapter<Any, Any>,
    @JvmField val runtimeFilterAdapter: ColumnAdapter<Any, Any>,
    @JvmField val progressFilterAdapter: ColumnAdapter<Any, Any>,
    @JvmField val storageFilterAdapter: ColumnAdapter<Any, Any>,
)
