/*
 * Decodes a wishlist entry, mapping snake_case keys and handing the release date and image URL to
 * custom serializers.
 */
package app.model

import datetime.Date2
import image.ImageUrl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializer.DateTimeSerializer
import serializer.ImageUrlTypeSerializer

@Serializable
data class WishlistBookResponse(
    val sku: String,
    @SerialName("book_id")
    val bookId: String,
    val title: String,
    val author: String,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("release_date")
    val releaseDate: Date2,
    @Serializable(with = ImageUrlTypeSerializer::class)
    @SerialName("image_url")
    val imageUrl: ImageUrl
)
