package app.library

import app.model.CategoryCarouselBook
import app.model.SearchHit
import io.ktor.http.Url

/** A store search or category hit as the store's book cards show it, marked owned and/or wishlisted. */
object SearchHitMapper {
    fun toBook(hit: SearchHit, inUserLibrary: Boolean, inWishlist: Boolean): CategoryCarouselBook =
        CategoryCarouselBook(
            hit.title, hit.bookId, hit.imageUrl, hit.author,
            inUserLibrary = inUserLibrary, downpourUrl = Url(hit.webUrl), inWishlist = inWishlist,
        )
}
