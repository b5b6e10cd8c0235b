/*
 * Serializable search result whose image URL and release date use custom serializers.
 */
package app.model

import image.ImageUrl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializer.DateTimeSerializer
import serializer.ImageUrlTypeSerializer
import com.soywiz.klock.DateTime

@Serializable
data class SearchHit(
    val title: String,
    @SerialName("web_url")
    val webUrl: String,
    @Serializable(with = ImageUrlTypeSerializer::class)
    @SerialName("image_url")
    val imageUrl: ImageUrl,
    val author: String,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("release_date")
    val releaseDate: DateTime = DateTime(System.currentTimeMillis().toDouble()),
    @SerialName("book_id")
    val bookId: String
)
