/*
 * Adapts one upstream flow to what a consumer expects, chosen by the integer kind: each emitted
 * value is cast, then filtered, mapped or replaced by a default before it is forwarded to the
 * downstream collector. The same instance applies the same branch to every value it receives.
 * Casts are unchecked, so a value of the wrong type for the chosen kind fails with a cast
 * exception. Some branches may emit nothing for a value, so downstream can see fewer items than
 * upstream.
 */
package app.transform2

import androidx.compose.ui.geometry.Size as ComposeSize
import app.book.DownloadPolicy
import app.book.DownloadState
import app.book.NotDownloadedState
import app.book.UserBook
import app.booksource.ErrorEvent
import app.download.DownloadStateChangedEvent
import app.download.DownloadableFileId
import app.download.FileSize
import app.presenter.ReviewButtonText
import app.rate.RateAppState
import app.review.UserBookReview
import app.track.TrackDownloadState
import app.track.TrackViewProjectionKey
import app.track2.TrackListWithDownloadableFiles
import app.track2.TrackWithDownloadableFile
import androidx.work.impl.model.WorkSpec.WorkInfoPojo as WorkItem
import coil.size.Dimension
import coil.size.Size
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards values to [downstream]; [kind] selects which filter or mapping is applied first.
 */
class TransformCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Empty maps are dropped; non-empty maps pass through unchanged.
            0 -> if ((value as Map<*, *>).isNotEmpty()) downstream.emit(value)
            1 -> downstream.emit((value as List<WorkItem>).map { it.toWorkInfo() })
            2 -> {
                val size = value as ComposeSize
                // An unspecified size maps to the original size. A side under 0.5 drops the value,
                // for example 100.4 x 0.3. Otherwise each finite side is rounded to pixels and an
                // infinite side becomes undefined, so 200.6 x Infinity becomes Pixels(201) by
                // Undefined.
                val coilSize =
                    if (size == ComposeSize.Unspecified) Size.ORIGINAL
                    else if (
                        size.width >= 0.5 && size.height >= 0.5
                    ) Size(
                        width = if (size.width.isFinite()) Dimension.Pixels(size.width.roundToInt()) else Dimension.Undefined,
                        height = if (size.height.isFinite()) Dimension.Pixels(size.height.roundToInt()) else Dimension.Undefined,
                    )
                    else null
                if (coilSize != null) downstream.emit(coilSize)
            }
            // A null book or a null configuration both fall back to not downloading.
            3 -> downstream.emit((value as UserBook?)?.downloadConfiguration ?: DownloadPolicy.DoNotDownload
            )

            4 -> downstream.emit(value as DownloadState? ?: NotDownloadedState.INSTANCE
            )

            // Only error events pass; values of any other type are dropped without failing.
            5 -> if (value is ErrorEvent) downstream.emit(value)

            6 -> downstream.emit((value as ErrorEvent).error)

            7 -> {
                // The cast fails for anything that is not a rate-app state; otherwise the value
                // itself is discarded and only Unit is emitted.
                value as RateAppState
                downstream.emit(Unit)
            }

            8 -> downstream.emit(ErrorEvent(value as Throwable))

            // An empty list emits nothing.
            9 -> (value as List<Any?>).firstOrNull()?.let { downstream.emit(it) }

            // Longs outside the Int range wrap to their low 32 bits.
            10 -> downstream.emit((value as Long).toInt())
            11 -> {
                val fileId = value as DownloadableFileId
                downstream.emit(
                    Unit
                )
            }

            12 -> if (value is DownloadStateChangedEvent) downstream.emit(value)

            13 -> downstream.emit(
                (value as DownloadStateChangedEvent).downloadableFileId
            )

            // Any existing review selects the update text; null selects the create text.
            14 -> downstream.emit(
                if (value as UserBookReview? != null) ReviewButtonText.UpdateReviewButtonText
                else ReviewButtonText.CreateReviewButtonText
            )

            // A null policy yields false.
            15 -> downstream.emit(value as DownloadPolicy? == DownloadPolicy.Download)

            16 -> {
                // Emits downloaded count over total, for example "3/5". A null list yields an
                // empty string.
                downstream.emit(
                    value = (value as List<TrackWithDownloadableFile>?)
                        ?.let {
                            "${it.count { track -> track.downloadableFile.isDownloaded }}/${it.size}"
                        }
                        .orEmpty())
            }

            17 -> {
                downstream.emit(
                    value = (value as List<TrackWithDownloadableFile>?)
                        ?.let {
                            // Sums every track's byte size. An empty list sums to 0 and shows "0";
                            // a null list shows an empty string.
                            val totalBytes = it.fold(0L) { left, right ->
                                left + right.downloadableFile.size.bytes
                            }
                            FileSize(totalBytes)
                            if (totalBytes <= 0L) {
                                "0"
                            } else {
                                val units = arrayOf("B", "kB", "MB", "GB", "TB")
                                // Largest 1024-based unit, shown with one decimal digit
                                val unitIndex = (log10(totalBytes.toDouble()) / log10(1024.0)).toInt()
                                // The decimal is cut, not rounded. For example, 1536 bytes gives
                                // index 1 and 1.5, shown as "1.5 kB", while 500 bytes shows "500.0
                                // B".
                                val scaled = (totalBytes / 1024.0.pow(unitIndex)).toString()
                                "${scaled.substringBefore('.')}.${scaled.substringAfter('.').take(1)} ${units[unitIndex]}"
                            }
                        }.orEmpty())
            }


            18 -> {
                val tracksWithFileSizes = value as List<TrackViewProjectionKey>?

                val state = when {
                    // A null list counts as not downloaded.
                    tracksWithFileSizes == null -> TrackDownloadState.NotDownloaded

                    // An empty list satisfies all() and is reported as downloaded.
                    tracksWithFileSizes.all {
                        it.projection.downloadState == TrackDownloadState.Downloaded
                    } -> TrackDownloadState.Downloaded

                    // A mix that holds at least one downloaded or downloading track counts as in
                    // progress.
                    tracksWithFileSizes.any {
                        it.projection.downloadState == TrackDownloadState.Downloaded
                                || it.projection.downloadState == TrackDownloadState.DownloadingInProgress
                    } -> TrackDownloadState.DownloadingInProgress

                    else -> TrackDownloadState.NotDownloaded
                }

                downstream.emit(state)
            }


            19 ->
                downstream.emit(
                    value = (value as TrackListWithDownloadableFiles).tracksWithDownloadableFile
                )


            20,
            21 -> downstream.emit(value)

            // Only false passes; true is dropped. Any unlisted kind forwards every non-null value.
            22 -> if (!(value as Boolean)) downstream.emit(value)

            else -> if (value != null) downstream.emit(value)
        }
    }
}
