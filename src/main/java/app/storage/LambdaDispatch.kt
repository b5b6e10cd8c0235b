/*
 * Holds a single callable class that stands in for many small lambdas, each picked by an integer
 * kind and bound to one captured payload. Its branches bind SQL parameters or map cursor rows,
 * build database-backed flows for books and downloads, set HTTP bodies and headers, register Koin
 * singletons, apply slider drags and create cipher wrappers. Callers must pair each kind with the
 * payload and argument types that its branch casts to.
 */
package app.storage

import analytics.AnalyticsEvent
import android.content.Context
import androidx.compose.ui.geometry.Offset
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement
import app.book.BookProductId
import app.book.UserBookId
import bookflow.RepositoryFlowTransform
import app.bookmark.BookmarkNoteDTO
import app.bookmark.UpdateBookmarkDTO
import app.cache2.BlockInvoker
import app.cache2.Broadcaster
import broadcast.DelayedEmitter
import app.cache.DownloadHandler
import cache.ProgressStart
import cache.ProgressTransform
import com.dorvevia.player.MediaService
import com.dorvevia.ui.screens.book.track.onVisibilityChanged
import crypto.CbcEncryptKeyHolder
import crypto.CipherWrapper
import crypto.EcbDecryptKeyHolder
import crypto.EcbEncryptKeyHolder
import database.DatabaseProvider
import app.di.DefinitionLambda
import app.di.DependencyFactory
import app.di.DispatchLambda
import downloadstate.DownloadCombiner
import app.download.DownloadableFileId
import flow.LambdaFlow
import flow.StartingFlow
import flow.TransformingFlow
import flows.FlowOperators
import flowsteps.BookCombineTransform
import flowsteps.MappedFlow
import app.http.ApiClient2
import app.http.UrlQueryAppender
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HeadersBuilder
import javax.crypto.SecretKey
import kotlin.time.Duration.Companion.milliseconds
import mapping.FlowMapper
import app.network.SimpleRequestData
import org.koin.core.module.Module
import playback.BrowserFactory
import playback.LibraryBrowser
import queryflow.QueryFlows
import queue.DownloadQueueImpl
import app.rest.IsFinishedDTO
import review.ReviewDTO
import slider.SliderOwner
import state.DatabaseHolder
import tracking.BookFlowStart
import tracking.BookRecord
import app.user.UserId

/** One function object shared by many lambdas; [_kind] selects the body and [payload] is its captured value. */
public class LambdaDispatch(
    @JvmField public val _kind: Int,
    @JvmField public val payload: Any?,
) : (Any?) -> Any? {

    /**
     * Each branch casts payload and argument unchecked, so a mismatched pair throws
     * ClassCastException; the branch's last expression becomes the result.
     */
    override fun invoke(`_arg`: Any?): Any? = when (_kind) {
        // Binds every string in the collection by position from index 0; an empty collection binds
        // nothing.
        0 -> {
            val query = payload as GuardContinuation
            val stmt = `_arg` as SqlPreparedStatement
            (query.param as Collection<String>).forEachIndexed { index, arg -> stmt.bindString(index, arg) };
        }
        1 -> {
            val entry = payload as BookQuery
            val stmt = `_arg` as SqlPreparedStatement
            stmt.bindString(0, entry.firstParam);
            stmt.bindString(1, entry.secondParam);
        }
        // Reads five columns in order and passes them to the captured mapper; any null column
        // throws NullPointerException through the !! assertions.
        2 -> {
            val mapper = payload as ((String, String, Boolean, Boolean, Boolean) -> Any?)
            val cursor = `_arg` as SqlCursor
            mapper(
                cursor.getString(0)!!,
                cursor.getString(1)!!,
                cursor.getBoolean(2)!!,
                cursor.getBoolean(3)!!,
                cursor.getBoolean(4)!!,
            )
        }
        3 -> {
            val q = payload as UserBookQuery
            val stmt = `_arg` as SqlPreparedStatement
            stmt.bindString(0, q.param);
        }
        4 -> {
            val q = payload as BookQuery
            val stmt = `_arg` as SqlPreparedStatement
            stmt.bindString(0, q.firstParam);
            stmt.bindString(1, q.secondParam);
        }
        5 -> {
            val query = payload as UserBookQuery
            val stmt = `_arg` as SqlPreparedStatement
            stmt.bindString(0, query.param);
        }
        6 -> {
            val query = payload as BookQuery
            val st = `_arg` as SqlPreparedStatement
            st.bindString(0, query.firstParam);
            st.bindString(1, query.secondParam);
        }
        // Kinds 7 and 8 bind the same single parameter from the same query type.
        7 -> {
            val query = payload as UserBookExistsQuery
            val stmt = `_arg` as SqlPreparedStatement
            stmt.bindString(0, query.param);
        }
        8 -> {
            val q = payload as UserBookExistsQuery
            val stmt = `_arg` as SqlPreparedStatement
            stmt.bindString(0, q.param);
        }
        9 -> {
            val query = payload as UserQuery
            val stmt = `_arg` as SqlPreparedStatement
            stmt.bindString(0, query.param);
        }
        10 -> {
            val q = payload as UserQuery
            val stmt = `_arg` as SqlPreparedStatement
            stmt.bindString(0, q.param);
        }
        // Destructures the argument into product and user ids, then builds the book's flow: rows
        // selected by product id, deduplicated, and flat-mapped to the latest transformed result.
        11 -> {
            val record = payload as BookRecord
            val (productId, userId) = `_arg` as Pair<BookProductId, UserId>
            val repository = record.repository
            val bookFlow = FlowOperators.flatMapLatest(
                FlowOperators.distinctUntilChanged(
                    DatabaseProvider.mapToList(
                        QueryFlows.asFlow(
                            (repository.dbHolder.provider.value as DatabaseProvider).database.bookQueries()
                                .selectByProductId(productId.value)
                        )
                    )
                ),
                RepositoryFlowTransform(null, repository, 1)
            )
            // Download queue items are keyed by the pair of product and user, so the same book has
            // separate queue entries for different users.
            val userBookId = UserBookId(productId, userId)
            val downloadQueue = repository.downloadQueue.value as DownloadQueueImpl
            // Emits whenever either the book data or this user's queue item changes, merging both
            // through the combine transform.
            val dlItemFlow = FlowOperators.combine(
                bookFlow,
                downloadQueue.store.itemFlow(userBookId),
                BookCombineTransform(productId, repository, null, 1)
            )
            StartingFlow(BookFlowStart(record, productId, null), dlItemFlow)
        }
        // Combines throttled progress updates for the given files with their stored rows, keeping
        // both in step with the same id list.
        12 -> {
            val handler = payload as DownloadHandler
            val ids = `_arg` as List<DownloadableFileId>
            val mapped = MappedFlow(handler.updates, 4, ids)
            // Emissions are passed on at most every 500 ms.
            val sampled = LambdaFlow(DelayedEmitter(500.milliseconds, null, FlowMapper(mapped, 11)))
            val transformed = TransformingFlow(sampled, ProgressTransform(2, null), 1)
            val lastUpdateFlow = StartingFlow(ProgressStart(2, null), transformed)
            val repository = handler.repository
            val queries = (repository.dbHolder.provider.value as DatabaseProvider).database.downloadableFileQueries()
            // The query selects by raw ids, so each wrapper is unwrapped first; duplicate ids are
            // passed through unchanged.
            val fileIds = ids.map { it.id }
            val filesFlow = FlowOperators.distinctUntilChanged(
                DatabaseProvider.mapToList(QueryFlows.asFlow(queries.selectByIds(fileIds)))
            )
            FlowOperators.combine(lastUpdateFlow, MappedFlow(filesFlow, 2, repository), DownloadCombiner(handler, null))
        }
        // Kinds 13 to 16 each attach their captured DTO as the request body.
        13 -> {
            val value_ = payload as IsFinishedDTO
            val request = `_arg` as HttpRequestBuilder
            request.setBody(value_)
        }
        14 -> {
            val value_ = payload as UpdateBookmarkDTO
            val request = `_arg` as HttpRequestBuilder
            request.setBody(value_)
        }
        15 -> {
            val value_ = payload as BookmarkNoteDTO
            val request = `_arg` as HttpRequestBuilder
            request.setBody(value_)
        }
        16 -> {
            val value_ = payload as ReviewDTO
            val request = `_arg` as HttpRequestBuilder
            request.setBody(value_)
        }
        17 -> {
            val data = payload as SimpleRequestData
            val builder = `_arg` as HeadersBuilder
            // Appends instead of replacing, so a key already on the builder gains a second value.
            for ((key, value) in data.headers) {
                builder.append(key, value);
            }
            // The for loop is a statement, not an expression, so Unit is given explicitly as this
            // branch's result.
            Unit
        }
        18 -> {
            val (headerKey, headerValue) = payload as Pair<String, String>
            val builder = `_arg` as HeadersBuilder
            builder.append(headerKey, headerValue)
        }
        19 -> {
            val apiKey = (payload as ApiClient2).apiKey
            val builder = `_arg` as HeadersBuilder
            // The key is read at call time, so each request uses the current value; when it is
            // null the header is left out.
            val key = apiKey.get()
            if (key != null) {
                builder.append("X-API-KEY", key)
            }
            Unit
        }
        20 -> {
            val service = payload as MediaService
            // Saves the player position; Unit is returned explicitly as the branch result.
            MediaService.savePlayPosition(service, true, true)
            Unit
        }
        21 -> {
            val context = payload as Context
            val module = `_arg` as Module
            // Registers three singletons: the captured context through a factory, plus the browser
            // factory and library browser through definition lambdas.
            module.single<Context>(definition = DependencyFactory(4, context))
            module.single<BrowserFactory>(definition = DefinitionLambda(22))
            module.single<LibraryBrowser>(definition = DefinitionLambda(23))
            Unit
        }
        22 -> {
            val event = payload as AnalyticsEvent
            // Clearing the callback drops the event's reference to it.
            event.callback = null
            Unit
        }
        23 -> {
            val appender = payload as UrlQueryAppender
            // The next handler is wrapped with the appender so that a later call runs through the
            // appender's branch before reaching it.
            val next = `_arg` as ((Any?) -> Any?)
            DispatchLambda(appender, 12, next)
        }
        // Passes the visibility flag and the captured callback to onVisibilityChanged.
        24 -> onVisibilityChanged(payload as (() -> Unit), `_arg` as Boolean)
        25 -> {
            val holder = payload as DatabaseHolder
            // The argument is captured as-is in the invoker, so this branch accepts any argument
            // type.
            Broadcaster(holder.worker, BlockInvoker(holder, `_arg`, null))
        }
        // Moves the slider value by the drag amount within [0, max] and returns the part it used.
        // With value 3, max 10 and steps 9, the sum 12 is clamped to 10, 7 is used, and the
        // leftover 2 shifts each held offset left by 2.
        26 -> {
            val owner = payload as SliderOwner
            val steps = `_arg` as Float
            val state = owner.stateField
            val steppedOriginal = state.floatValue + steps
            val mx = owner.maxVal.floatValue
            // A negative max would make 0f..mx an empty range, so the bounds are swapped to keep
            // coerceIn valid.
            val range = if (mx > 0f) 0f..mx else mx..0f
            val ranged = steppedOriginal.coerceIn(range)
            val stepped = ranged - state.floatValue
            owner.set(state.floatValue + stepped)

            // The part that could not be consumed moves the held positions horizontally.
            val delta = steps - stepped
            // Holders with a null offset are skipped; only the x coordinate changes.
            if (delta != 0f) {
                for (holder in owner.holders) {
                    val param = holder.param
                    val offset = param.value
                    if (offset != null) {
                        param.value = Offset(offset.x - delta, offset.y)
                    }
                }
            }

            // When clamping happened, only the used amount is reported; otherwise the full drag is
            // returned.
            if (steppedOriginal != ranged) stepped else steps
        }
        // Kinds 27 to 29 pair the holder's identifier with the given key; only the trailing
        // integer differs between them.
        27 -> {
            val keyHolder = payload as EcbEncryptKeyHolder
            val secretKey = `_arg` as SecretKey
            CipherWrapper(keyHolder.identifier, secretKey, 0)
        }
        28 -> {
            val keyHolder = payload as EcbDecryptKeyHolder
            val secretKey = `_arg` as SecretKey
            CipherWrapper(keyHolder.identifier, secretKey, 1)
        }
        else -> {
            // Every kind not matched above ends up here, so an unknown kind fails on this cast
            // unless the payload happens to be a CbcEncryptKeyHolder.
            val keyHolder = payload as CbcEncryptKeyHolder
            val secretKey = `_arg` as SecretKey
            CipherWrapper(keyHolder.identifier, secretKey, 2)
        }
    }
}
