/*
 * Serializable category-carousel book implementing BookInfo2; it maps snake_case JSON keys, uses
 * custom serializers for the image and web URLs, and falls back to defaults when narrator, flags
 * or URL are missing.
 */
package app.model

import app.audiobook.BookInfo2
import io.ktor.http.Url
import app.image.ImageUrl
import app.url.DownpourInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializer.ImageUrlTypeSerializer
import serializer.UrlTypeSerializer

@Serializable
data class CategoryCarouselBook(
    override val title : String,
    @SerialName("book_id")
    override val bookId: String,
    @Serializable(with = ImageUrlTypeSerializer::class)
    @SerialName("image_url")
    override val imageUrl: ImageUrl,
    override val author: String,
    val narrator:String = "",
    override val inUserLibrary: Boolean = false,
    @Serializable(with = UrlTypeSerializer::class)
    @SerialName("web_url")
    val downpourUrl: DownpourInfo = Url("http://localhost"),
    val inWishlist:Boolean = false
) :BookInfo2 {
    /**
     * Data-class hash, so it changes whenever any constructor property differs.
     */
    val hashValue get() = this.hashCode()
    /**
     * Derived rather than stored, e.g. bookId "123" gives sku "au123".
     */
    override val sku: String
        get() = "au" + bookId
}
