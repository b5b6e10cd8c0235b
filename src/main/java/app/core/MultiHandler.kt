/*
 * A single handler implementing many unrelated interfaces; c and l pick their result by the kind
 * value, while other overrides are fixed: e returns its input, a clears a list and several methods
 * do nothing. It also turns failed HTTP responses into typed exceptions. It merges cached and
 * network response headers. Its companion builds bookmark view projections and decides whether a
 * failed job may be retried.
 */
package app.core

import android.graphics.Bitmap
import android.net.Uri

import kotlinx.datetime.DateTimeArithmeticException

import app.cache2.Error
import app.cache2.Result
import app.cache2.Success

import app.format.DateTimeFormat

import app.jobs.BookmarkViewProjection

import app.loader.Loader

import app.network.HttpRequestDescription

import app.network.error.ApiErrorResponse
import app.network.error.ClientErrorException
import app.network.error.HttpStatusException
import app.network.error.MalformedResponseException
import app.network.error.NetworkUnavailableException
import app.network.error.NotFoundException
import app.network.error.ResponseErrorMapping
import app.network.error.ServerErrorException

import bookmarks.BookmarkWithTrack

import com.google.android.gms.internal.play_billing.j2_2

import hq.j0
import hq.q0_2

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.time.DateTimeException
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors

import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf

import qq.q_2
import qq.r_2

import books.d_2
import books.u0_2
import books.s0_2

import tc.k_2

import vc.e0_2
import vc.f0_2

import app.storage.m2_2

import xl.v_2

import zc.b0_2
import zc.d0_2
import zc.f_2
import zc.h_2
import zc.w_2
import zc.x_2
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

class MultiHandler(
  var kind: Int) : vd.d_2, od.a_2, yc.c_2, x_2, cd.l_2, tc.n_2, od.c_2,
  ae.b_2, re.c_2 {
  // Kinds not listed here fall back to 0.
  constructor(kind: Int, marker: Int) : this(
    when (kind) {
      // marker is ignored, and only this constructor narrows kind: (5, m) gives 0 and (12, m)
      // keeps 12, so kinds 16, 17 and 27 can only be reached through the primary constructor.
      1, 2, 3, 4, 6, 8, 9, 10, 11, 12 -> kind
      else -> 0
    })

  /**
   * Kind 27 builds a new Loader with its own single-thread executor on every call; any other kind
   * returns the shared ee.a_2.f and throws if that is null.
   */
  override fun c(): Any? {
    return when (this.kind) {
      27 -> Loader(1, Executors.newSingleThreadExecutor())
      else -> ee.a_2.f ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
  }

  override fun e(value: Long): Long {
    return value
  }

  override fun a(list: Any) {
    // A non-MutableList argument fails here with ClassCastException before anything is cleared.
    val collection = list as MutableList<*>
    collection.clear()
  }

  override fun apply(input: Any): Any? {
    val value = input as j2_2
    return value.b()
  }

  override fun b(bitmap: Bitmap, transition: wc.d_2) {

  }

  override fun j(resource: Any, file: File, options: k_2): Boolean {
    val drawable = resource as f0_2
    var result: Boolean
    // The read-only view has its own position, so writing it out leaves the drawable's buffer
    // untouched.
    val gifBuffer = ((drawable.c() as ed.c_2).R.a.a as sc.e_2).d.asReadOnlyBuffer()
    // Only IOException becomes false, logged when WARN is loggable for the tag; other exceptions
    // propagate to the caller.
    result = try {
      nd.a_2.d(
        gifBuffer, file)
      true
    } catch (e: IOException) {
      if (android.util.Log.isLoggable("GifEncoder", android.util.Log.WARN)) {
        io.sentry.android.core.c_2.u(e, "GifEncoder", "Failed to encode GIF drawable data")
      }
      false
    }
    return result
  }

  override fun i(error: Throwable) {

  }

  override fun d() {

  }

  override fun p(options: k_2): Int {
    return 1
  }

  override fun k(): Any {
    return e0_2()
  }

  /**
   * Kind 16 wraps this handler in a glide c_2, kind 17 uses h_2, and every other kind builds on
   * the factory's Uri-to-InputStream loader.
   */
  override fun l(factory: b0_2): w_2 {
    var c0: w_2?
    when (kind) {
      16 -> {
        c0 = f_2(0, com.bumptech.glide.c_2(5, this))
      }
      17 -> {
        c0 = h_2(0)
      }
      else -> {
        c0 = d0_2(factory.c(Uri::class.java, InputStream::class.java), 0)
      }
    }
    return c0
  }

  suspend fun resolveResponse(request: HttpRequestDescription, cause: s0_2): HttpStatusException {
    // The body is read before the branch, though only the two MalformedResponseException cases use
    // the message; they differ only in the trailing 0 or 1.
    val serverMessage = fetchResponse(request, cause)
    return when (cause) {
      is d_2 -> {
        when (cause.R.f()) {
          v_2.Y -> MalformedResponseException(request, cause, serverMessage, 0)
          v_2.Z -> ServerErrorException(request, cause)
          v_2.a0 -> ClientErrorException(request, cause)
          else -> MalformedResponseException(request, cause, serverMessage, 1)
        }
      }
      is u0_2 -> NotFoundException(request, cause)
      else -> NotFoundException(request, cause)
    }
  }

  suspend fun fetchResponse(
    request: HttpRequestDescription,
    cause: s0_2
  ): Result {
    // On success the function returns from inside the try, so only a caught failure reaches the
    // Error line; cancellation is rethrown so the coroutine still stops.
    val failure = try {
      val type = typeOf<ApiErrorResponse>()
      val body = cause.R.b().a(c7.g_2.I0(mn.g0_2.y(type), ApiErrorResponse::class, type))
      return Success((body as ApiErrorResponse).message)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      e
    }
    return Error(ResponseErrorMapping.fallback.mapFailure(request, cause.R, failure))
  }

  /**
   * Tells whether a header is end-to-end, i.e. not one of the hop-by-hop headers.
   */
  fun isEndToEndHeader(s: String): Boolean {
    // Matching ignores case, so "keep-alive" and "te" are hop-by-hop too, and any other name, even
    // an empty one, counts as end-to-end.
    return !("Connection".equals(s, ignoreCase = true)
        || "Keep-Alive".equals(s, ignoreCase = true)
        || "Proxy-Authenticate".equals(s, ignoreCase = true)
        || "Proxy-Authorization".equals(s, ignoreCase = true)
        || "TE".equals(s, ignoreCase = true)
        || "Trailers".equals(s, ignoreCase = true)
        || "Transfer-Encoding".equals(s, ignoreCase = true)
        || "Upgrade".equals(s, ignoreCase = true))
  }

  /**
   * Combines cached and network headers; end-to-end headers present in the network headers replace the cached ones.
   */
  fun combineHeaders(cached: r_2, network: r_2): r_2 {
    val result = q_2()
    run {
      var i = 0
      while (i < cached.size) {
        val fieldName = cached.i(i)
        val value = cached.s(i)
        // A cached header survives unless it is a Warning starting with "1", and only if it is a
        // content header, hop-by-hop, or absent from the network set; a cached ETag is therefore
        // dropped when the network set has one.
        if (!("Warning".equals(fieldName, ignoreCase = true) && value.startsWith("1"))
          && ("Content-Length".equals(fieldName, ignoreCase = true)
              || "Content-Encoding".equals(fieldName, ignoreCase = true)
              || "Content-Type".equals(fieldName, ignoreCase = true)
              || !isEndToEndHeader(fieldName)
              || network.g(fieldName) == null)
        ) {
          result.b(fieldName, value)
        }
        i++
      }
    }

    var i = 0
    while (i < network.size) {
      val fieldName = network.i(i)
      // Content headers and hop-by-hop headers never come from the network set, so Content-Length
      // always reflects the cached entry while a fresh ETag is added.
      if (!"Content-Length".equals(fieldName, ignoreCase = true)
        && !"Content-Encoding".equals(fieldName, ignoreCase = true)
        && !"Content-Type".equals(fieldName, ignoreCase = true)
        && isEndToEndHeader(fieldName)
      ) {
        result.b(fieldName, network.s(i))
      }
      i++
    }
    return result.c()
  }

  companion object {
    @JvmStatic
    fun toBookmarkItem(bookmarkWithTrack: BookmarkWithTrack, dateTimeFormat: DateTimeFormat): BookmarkViewProjection {
      val bookmark = bookmarkWithTrack.bookmark
      val track = bookmarkWithTrack.track
      val trackName = track.userFacingName.value
      val position = c7.a_2.p(bookmark.position.fromStart)
      // The zone is read at each call, so changing the device zone changes the date text shown.
      val timeZone = gq.n_2.b(ZoneId.systemDefault())
      val dateTime = try {
        kotlinx.datetime.LocalDateTime(
          LocalDateTime.ofInstant(
            bookmark.createdAt.R,
            timeZone.a
          )
        )
      } catch (e: DateTimeException) {
        // DateTimeException from the instant conversion is rethrown wrapped in DateTimeArithmeticException.
        throw DateTimeArithmeticException(e)
      }
      // Builds the date-time format and writes the local date and time with it.
      val formatBuilder = q0_2(j1.g_2())
      // The builder is configured before gc.a_2.k turns it into a format, so the order of these
      // two lines matters.
      m2_2(15).invoke(formatBuilder)
      val format = gc.a_2.k(formatBuilder)
      val builder = StringBuilder()
      val contents = j0()
      val localDateTime = dateTime.R
      contents.a.c(LocalDate(localDateTime.toLocalDate()))
      contents.b.e(LocalTime(localDateTime.toLocalTime()))
      format.b.a(contents, builder, false)
      val dateText = builder.toString()
      // Joins the name and the formatted position, for example "Chapter 1 • " followed by the
      // position text.
      val trackNameWithPosition = track.userFacingName.value + " • " + c7.a_2.p(bookmark.position.fromStart)
      // An empty note is stored as null so that the projection marks a missing note instead of
      // holding an empty string.
      val note = bookmark.note.value.ifEmpty { null }
      return BookmarkViewProjection(
        bookmark.id, trackName, dateText, position, trackNameWithPosition, note)
    }

    @JvmStatic
    suspend fun isRetryable(throwable: Throwable): Boolean {
      // Branches are checked in order, so a cancellation is never retried, nor is any failure once
      // c7.d_2.n0 returns false for the current context, nor a missing network; only the two named
      // IllegalStateException messages are excluded after that, and every other throwable is
      // retryable.
      return when {
        throwable is CancellationException -> false
        !c7.d_2.n0(coroutineContext) -> false
        throwable is NetworkUnavailableException -> false
        else -> !(throwable is IllegalStateException && throwable.message?.contains("Calls to setForegroundAsync() must complete before", ignoreCase = false) == true)
          && !(throwable is IllegalStateException && throwable.message?.contains("Calls to setProgressAsync() must complete before", ignoreCase = false) == true)
      }
    }
  }
}
