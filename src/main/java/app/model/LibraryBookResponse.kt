package app.model

import app.playback2.PlayTime
import date.Date2
import image.ImageUrl
import kotlinx.serialization.Serializable
import serializer.DateTimeSerializer
import serializer.ImageUrlTypeSerializer
import serializer.RuntimeSerializer
import serializer.UrlTypeSerializer
import url.DownpourInfo

/**
 * Boolean flags and rentalDaysExtended have defaults, so decoding accepts input that omits them.
 * Nullable fields without defaults, like rentalLength or expirationDate, accept null but must
 * still be present unless the Json config relaxes that.
 */
@Serializable
data class LibraryBookResponse(
    val title: String,
    val sku: String,
    val bookId: String,
    val rentalLength: Int?,
    val rentalDaysExtended: Int? = null,
    val rentalGracePeriod: Int?,
    @Serializable(DateTimeSerializer::class) val expirationDate: Date2?,
    @Serializable(DateTimeSerializer::class) val startDate: Date2?,
    @Serializable(DateTimeSerializer::class) val purchaseDate: Date2,
    @Serializable(ImageUrlTypeSerializer::class) val imageUrl: ImageUrl,
    @Serializable(DateTimeSerializer::class) val releaseDate: Date2?,
    @Serializable(UrlTypeSerializer::class) val downpourUrl: DownpourInfo,
    val series: String?,
    val author: String,
    val isDrm: Boolean = false,
    @Serializable(RuntimeSerializer::class) val runtime: PlayTime,
    val isRental: Boolean = false,
    val isDownloadable: Boolean = false,
    val isEbook: Boolean = false,
)
