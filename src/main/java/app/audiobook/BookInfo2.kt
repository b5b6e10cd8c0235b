package app.audiobook

import image.ImageUrl

/**
 * A book as store and library lists show it. Implemented by BookDao (whose sku reads
 * activeProduct's SKU), SearchResultDao and the store's CategoryCarouselBook.
 */
interface BookInfo2 {
    val author: String

    val bookId: String

    val imageUrl: ImageUrl

    val inUserLibrary: Boolean

    val sku: String

    val title: String
}
