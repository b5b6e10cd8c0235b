package app.model

import image.ImageUrl
import kotlinx.serialization.Serializable
import qm.e_2
import serializer.DateTimeSerializer
import serializer.ImageUrlTypeSerializer

/**
 * When releaseDate is absent from the input, decoding fills in the current time as epoch
 * milliseconds.
 */
@Serializable
data class SearchHit(
    val title: String,
    val webUrl: String,
    @Serializable(with = ImageUrlTypeSerializer::class)
    val imageUrl: ImageUrl,
    val author: String,
    @Serializable(with = DateTimeSerializer::class)
    val releaseDate: e_2 = e_2(System.currentTimeMillis().toDouble()),
    val bookId: String
)
