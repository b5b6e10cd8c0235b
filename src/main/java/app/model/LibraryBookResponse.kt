/*
 * Describes one book in a user's library as decoded with kotlinx.serialization, mapping snake_case
 * JSON keys onto Kotlin properties. Dates, the image link, the Downpour link and the runtime are
 * converted by custom serializers into domain types rather than kept as raw strings.
 */
package app.model

import app.playback2.PlayTime
import date.Date2
import image.ImageUrl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializer.DateTimeSerializer
import serializer.ImageUrlTypeSerializer
import serializer.RuntimeSerializer
import serializer.UrlTypeSerializer
import url.DownpourInfo

/**
 * Only rentalDaysExtended and the four Boolean flags have defaults, so only those keys may be left
 * out of the input. With default Json settings, a missing key for any other property fails
 * decoding, even for a nullable one such as series or expiration.
 */
@Serializable
data class LibraryBookResponse(
    val title: String,
    val sku: String,
    @SerialName("book_id")
    val bookId: String,
    @SerialName("rental_length")
    val rentalLength: Int?,
    @SerialName("rental_days_extended")
    val rentalDaysExtended: Int? = null,
    @SerialName("rental_grace_period")
    val rentalGracePeriod: Int?,
    @SerialName("expiration")
    @Serializable(DateTimeSerializer::class) val expirationDate: Date2?,
    @SerialName("first_play")
    @Serializable(DateTimeSerializer::class) val startDate: Date2?,
    @SerialName("purchase_date")
    @Serializable(DateTimeSerializer::class) val purchaseDate: Date2,
    @SerialName("image_url")
    @Serializable(ImageUrlTypeSerializer::class) val imageUrl: ImageUrl,
    @SerialName("release_date")
    @Serializable(DateTimeSerializer::class) val releaseDate: Date2?,
    @SerialName("downpour_url")
    @Serializable(UrlTypeSerializer::class) val downpourUrl: DownpourInfo,
    val series: String?,
    val author: String,
    @SerialName("is_drm")
    val isDrm: Boolean = false,
    @Serializable(RuntimeSerializer::class) val runtime: PlayTime,
    @SerialName("is_rental")
    val isRental: Boolean = false,
    @SerialName("is_downloadable")
    val isDownloadable: Boolean = false,
    @SerialName("is_ebook")
    val isEbook: Boolean = false,
)
