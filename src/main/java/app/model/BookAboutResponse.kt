/*
 * Describes a book's details as decoded by kotlinx.serialization: @SerialName maps snake_case keys
 * such as release_date to camelCase properties, and custom serializers turn the release date into
 * a klock DateTime and the image URL into an ImageUrl.
 */
package app.model

import image.ImageUrl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializer.DateTimeSerializer
import serializer.ImageUrlTypeSerializer
import com.soywiz.klock.DateTime

@Serializable
data class BookAboutResponse(
    val title: String,
    val subtitle: String?,
    val abridgement: String,
    @SerialName("series_info_new")
    val seriesInfo: SeriesInfo? = null,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("release_date")
    val releaseDate: DateTime?,
    @SerialName("number_in_series")
    val numberInSeries: Int?,
    val runtime: Float?,
    val imprint: String?,
    val provider: String?,
    val author: String,
    @SerialName("author_info")
    val authorInfo: List<PersonInfo> = listOf(),
    val narrator: String?,
    @SerialName("narrator_info")
    val narratorInfo: List<PersonInfo> = listOf(),
    @Serializable(with = ImageUrlTypeSerializer::class)
    @SerialName("image_url")
    val imageUrl: ImageUrl,
    val description: String,
    val category: String?,
    @SerialName("sample_url")
    val sampleUrl: String?,
    val quotes: List<QuoteResponse>,
    val products: List<ProductResponse> = listOf()
)
