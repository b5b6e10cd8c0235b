package app.model

import image.ImageUrl
import kotlinx.serialization.Serializable
import qm.e_2
import serializer.DateTimeSerializer
import serializer.ImageUrlTypeSerializer

/**
 * Keys with defaults may be absent from input; the others, even nullable ones, must be present.
 * Dates and image URLs go through custom serializers.
 */
@Serializable
data class BookAboutResponse(
    val title: String,
    val subtitle: String?,
    val abridgement: String,
    val seriesInfo: SeriesInfo? = null,
    @Serializable(with = DateTimeSerializer::class)
    val releaseDate: e_2?,
    val numberInSeries: Int?,
    val runtime: Float?,
    val imprint: String?,
    val provider: String?,
    val author: String,
    val authorInfo: List<PersonInfo> = listOf(),
    val narrator: String?,
    val narratorInfo: List<PersonInfo> = listOf(),
    @Serializable(with = ImageUrlTypeSerializer::class)
    val imageUrl: ImageUrl,
    val description: String,
    val category: String?,
    val sampleUrl: String?,
    val quotes: List<QuoteResponse>,
    val products: List<ProductResponse> = listOf()
)
