/*
 * Packs many small callbacks into one function class. Each instance carries two captured values
 * and a kind number, and invoke casts those values and its single argument to the types that kind
 * expects before running that body. The kinds cover Koin module setup, mapping SQL cursor rows,
 * binding statement parameters, hashing digest chunks, toggling selection, update middleware and
 * UI item builders; any other number performs a playback seek. Callers must pair each kind with
 * correctly typed first, second and argument values, since the casts are the only check. Binding
 * bodies return Unit, while mapper and builder bodies return what they call.
 */
package app.di

import app.action.Action
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement
import app.configuration.Build
import app.configuration.Configuration
import app.database.CatalogQueries
import app.database.LibraryQueries
import app.database.SearchQuery
import app.hashing.ChunkCallback
import app.hashing.DigestHasher
import app.hashing.notifyChunk
import app.model.SelectableItem
import app.player.PlaybackState
import app.store.UpdateMiddleware
import app.ui.SelectionViewModel
import app.update.UpdateAvailable
import app.update.UpdateEvent
import app.update.UpdateFailed
import com.dorvevia.ui.components.userSeriesItems
import com.dorvevia.ui.screens.SearchViewModel
import com.dorvevia.ui.screens.browseListItems
import com.dorvevia.ui.screens.book.track.trackListItems
import com.dorvevia.ui.screens.pagedBrowseItems
import com.dorvevia.ui.screens.searchKeyboardAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.module.Module

/**
 * Shared function object; [kind] selects which body runs with the two captured values.
 */
class DispatchLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Casts to generic function types are unchecked, so a mismatched mapper signature only fails
     * when it is called, while a wrong plain type fails with ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? =
        when (kind) {
            // Makes the same registrations as defaultModule, but adds them to a module passed in
            // as the argument instead of building a new one.
            0 -> {
                val configuration = first as Configuration
                val build = second as Build
                val module = argument as Module
                module.single { configuration }
                module.single { build }
                Unit
            }
            1 -> {
                val mapper = first as (String, String, Any?) -> Any?
                val queries = second as LibraryQueries
                val cursor = argument as SqlCursor
                // Columns 0 and 1 must be non-null, or the !! throws NullPointerException; a null
                // column 2 stays null, and only a present string is decoded by valueAdapter.
                mapper(
                    cursor.getString(0)!!,
                    cursor.getString(1)!!,
                    cursor.getString(2)?.let { queries.adapters.valueAdapter.decode(it) },
                )
            }
            2 -> {
                val values = first as Collection<String>
                val last = second as String
                val statement = argument as SqlPreparedStatement
                // Values fill indexes 0 to size-1 in iteration order, and last takes the next
                // index; for values [a, b] and last c the binds are 0=a, 1=b, 2=c.
                values.forEachIndexed { index, value ->
                    statement.bindString(index, value)
                }
                statement.bindString(values.size, last)
                Unit
            }
            3 -> {
                val query = first as SearchQuery
                val queries = second as LibraryQueries
                val statement = argument as SqlPreparedStatement
                // Each date is encoded to Long once through timeAdapter and reused for both of its
                // placeholders; a null date binds null.
                val startDate = query.startDate?.let { queries.adapters.timeAdapter.encode(it) }
                val endDate = query.endDate?.let { queries.adapters.timeAdapter.encode(it) }
                // Nineteen parameters with indexes 0 to 18: title fills two slots, the date pair
                // two, author five and term five, so the count and order must match the
                // statement's placeholders exactly.
                statement.bindString(0, query.code)
                statement.bindString(1, query.title)
                statement.bindString(2, query.title)
                statement.h(3, query.option)
                statement.bindLong(4, startDate)
                statement.bindLong(5, endDate)
                statement.bindLong(6, startDate)
                statement.bindLong(7, endDate)
                statement.bindString(8, query.author)
                statement.bindString(9, query.author)
                statement.bindString(10, query.author)
                statement.bindString(11, query.author)
                statement.bindString(12, query.author)
                statement.bindLong(13, query.count)
                statement.bindString(14, query.term)
                statement.bindString(15, query.term)
                statement.bindString(16, query.term)
                statement.bindString(17, query.term)
                statement.bindString(18, query.term)
                Unit
            }
            // Binds the same nineteen parameters as kind 3, in the same order.
            4 -> {
                val query = first as SearchQuery
                val queries = second as LibraryQueries
                val statement = argument as SqlPreparedStatement
                val startDate = query.startDate?.let { queries.adapters.timeAdapter.encode(it) }
                val endDate = query.endDate?.let { queries.adapters.timeAdapter.encode(it) }
                statement.bindString(0, query.code)
                statement.bindString(1, query.title)
                statement.bindString(2, query.title)
                statement.h(3, query.option)
                statement.bindLong(4, startDate)
                statement.bindLong(5, endDate)
                statement.bindLong(6, startDate)
                statement.bindLong(7, endDate)
                statement.bindString(8, query.author)
                statement.bindString(9, query.author)
                statement.bindString(10, query.author)
                statement.bindString(11, query.author)
                statement.bindString(12, query.author)
                statement.bindLong(13, query.count)
                statement.bindString(14, query.term)
                statement.bindString(15, query.term)
                statement.bindString(16, query.term)
                statement.bindString(17, query.term)
                statement.bindString(18, query.term)
                Unit
            }
            5 -> {
                val mapper = first as (Long, String, Long, String, Any?) -> Any?
                val queries = second as CatalogQueries
                val cursor = argument as SqlCursor
                // Column indexes follow the mapper's parameter order, and every column is
                // required; column 4 is decoded by columnAdapter before it reaches the mapper.
                mapper(
                    cursor.getLong(0)!!,
                    cursor.getString(1)!!,
                    cursor.getLong(2)!!,
                    cursor.getString(3)!!,
                    queries.adapters.columnAdapter.decode(cursor.getString(4)!!),
                )
            }
            6 -> {
                val mapper = first as (Long, Any?, Boolean, String) -> Any?
                val queries = second as CatalogQueries
                val cursor = argument as SqlCursor
                // Here the decoded column is at index 1 and column 2 is read as Boolean; all four
                // columns are required.
                mapper(
                    cursor.getLong(0)!!,
                    queries.adapters.columnAdapter.decode(cursor.getString(1)!!),
                    cursor.getBoolean(2)!!,
                    cursor.getString(3)!!,
                )
            }
            7 -> {
                val mapper = first as (String, String, String, Any?, String, String, Double, Double, Double) -> Any?
                val queries = second as CatalogQueries
                val cursor = argument as SqlCursor
                // Nine required columns map by position; column 3 is decoded, and columns 6 to 8
                // are read as Double.
                mapper(
                    cursor.getString(0)!!,
                    cursor.getString(1)!!,
                    cursor.getString(2)!!,
                    queries.adapters.columnAdapter.decode(cursor.getString(3)!!),
                    cursor.getString(4)!!,
                    cursor.getString(5)!!,
                    cursor.getDouble(6)!!,
                    cursor.getDouble(7)!!,
                    cursor.getDouble(8)!!,
                )
            }
            // Both values may be null and are bound as given at indexes 0 and 1.
            8 -> {
                val id = first as Long?
                val value = second as String?
                val statement = argument as SqlPreparedStatement
                statement.bindLong(0, id)
                statement.bindString(1, value)
                Unit
            }
            9 -> {
                val digestHasher = first as DigestHasher
                val callback = second as ChunkCallback
                val chunk = argument as ByteArray
                // With endIndex equal to chunk.size, the update covers bytes 0 to size-1; an empty
                // chunk gives endIndex 0 and adds nothing to the digest.
                val endIndex = chunk.size
                val size = chunk.size
                // Range checks for updating the digest with the whole chunk
                if (endIndex > size) {
                    throw IndexOutOfBoundsException(
                        "startIndex (0) and endIndex ($endIndex) are not within the range [0..size($size))",
                    )
                }
                if (endIndex < 0) {
                    throw IllegalArgumentException("startIndex (0) > endIndex ($endIndex)")
                }
                // A closed hasher has a null digest, which throws IllegalStateException here
                // before any bytes are hashed; otherwise the chunk is fed to the digest and then
                // the callback is notified.
                val digest = checkNotNull(digestHasher.state.digest) { "Already closed" }
                digest.update(chunk, 0, endIndex)
                notifyChunk(callback)
            }
            10 -> {
                val viewModel = first as SelectionViewModel
                val item = second as SelectableItem
                // A checked item adds its entry id; an unchecked one removes the id and calls
                // refresh, so refresh runs only on removal.
                if (argument as Boolean) {
                    viewModel.selectedIds.add(item.entry.id)
                } else {
                    viewModel.selectedIds.remove(item.entry.id)
                    viewModel.refresh()
                }
                Unit
            }
            // Takes the next function and returns a ChainedLambda built from the middleware, next,
            // dispatch and the number 1, without running anything yet.
            11 -> {
                val middleware = first as UpdateMiddleware
                val dispatch = second as (Any?, Any?) -> Any?
                val next = argument as (Any?) -> Any?
                ChainedLambda(middleware, next, dispatch, 1)
            }
            12 -> {
                val middleware = first as UpdateMiddleware
                val next = second as (Any?) -> Any?
                val action = argument as Action
                if (action is UpdateEvent) {
                    val isAvailable = action is UpdateAvailable
                }
                // Only UpdateFailed is logged, together with its error; every action, failed or
                // not, is then passed to next exactly once.
                if (action is UpdateFailed) {
                    middleware.logger.error("Fail to check for update", action.error)
                }
                next(action)
                Unit
            }
            // Kinds 13 to 17 pass their three cast values to UI item builders and return whatever
            // those builders return.
            13 -> userSeriesItems(first as List<*>, second as (Any?) -> Unit, argument as y.a0_2)
            14 -> pagedBrowseItems(first as xb.q0_2, second as (Any?) -> Unit, argument as y.a0_2)
            15 -> browseListItems(first as List<*>, second as (Any?, Any?) -> Unit, argument as y.a0_2)
            16 -> searchKeyboardAction(first as SearchViewModel, second as zp.v0_2, argument as h2.b0_2)
            17 -> trackListItems(first as n0.l3_2, second as (Any?) -> Unit, argument as y.a0_2)
            else -> {
                // Any kind outside 0 to 17 ends here: the seek runs in a new coroutine in the
                // given scope, so invoke returns Unit without waiting for seekTo to finish.
                val coroutineScope = first as CoroutineScope
                val state = second as PlaybackState
                val value = argument as Float
                coroutineScope.launch { state.seekTo(value) }
                Unit
            }
        }
}
