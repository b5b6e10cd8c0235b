package app.service

import app.audiobook.AudioBook
import app.audiobook.BookDao
import app.audiobook.BookProduct
import app.audiobook.Ebook
import app.audiobook.GlobalPlayProgress
import app.database.Book
import app.model.BookAboutResponse
import app.model.PersonInfo
import app.model.ProductResponse
import app.model.QuoteResponse
import app.model.SeriesInfo
import app.playback2.PlayTime
import com.soywiz.klock.DateTime
import image.ImageUrl
import io.ktor.http.Url
import pricing.Price

/** The book models the about page and the library show, made from the stored row or the store's answer. */
object DateParser {
    /**
     * A book of the user's library (its Book row) as the screens show it; [about], the store's
     * about answer, adds what the row does not keep (people, quotes, series, newer texts);
     * [isActive]: it is the user's active (playing) book.
     */
    fun toBookDao(book: Book, about: BookAboutResponse? = null, isActive: Boolean = false): BookDao {
        // The row's own copy: owned, bought with nothing more to pay.
        val product: BookProduct = if (book.isEbook) {
            Ebook(
                book.ebookProgress, true, book.releaseDate, book.sku, "", Price(0), false, book.hasDrm, "", "",
                null, null, book.imprint ?: "", book.provider ?: "", false,
            )
        } else {
            AudioBook(
                GlobalPlayProgress(book.runtime, book.totalDurationToTrackPosition), true, false, book.releaseDate,
                book.sku, "", Price(0), false, book.hasDrm, "", "", null, null, book.imprint ?: "", book.provider ?: "",
            )
        }
        return BookDao(
            book.id, book.bookId, book.title, book.author,
            about?.authorInfo ?: emptyList<PersonInfo>(), about?.narratorInfo ?: emptyList<PersonInfo>(),
            product, ImageUrl(book.imageUrl), DateTime(book.purchaseDate), false,
            about?.quotes ?: emptyList<QuoteResponse>(), about?.narrator ?: book.narrator,
            book.resumeTrackSystemName, book.resumeTrackPosition, book.resumeDate,
            about?.abridgement ?: book.abridgement, about?.description ?: book.description,
            about?.category ?: book.category, about?.imprint ?: book.imprint, about?.provider ?: book.provider,
            about?.subtitle ?: book.subtitle,
            about?.seriesInfo ?: book.series?.let { SeriesInfo(it, book.numberInSeries ?: 0, emptyList()) },
            book.runtime, null, about?.sampleUrl ?: book.sampleUrl, book.resumeEbookPosition,
            listOf(product), false, book.webUrl?.let { Url(it) }, isActive, true,
        )
    }

    /** A date as the screens write it, in a klock pattern ("M/d/yy"). */
    fun format(date: DateTime, pattern: String): String = date.format(pattern)

    /** A store book the user may not own (its about page), from the store's about answer. */
    fun bookDao(
        title: String,
        authorName: String,
        author: List<PersonInfo>,
        narrator: String,
        narratorInfo: List<PersonInfo>,
        imageUrl: ImageUrl,
        duration: PlayTime,
        abridgement: String?,
        description: String,
        category: String,
        imprint: String,
        provider: String,
        subtitle: String,
        sampleUrl: String?,
        seriesInfo: SeriesInfo?,
        products: List<BookProduct>,
        product: BookProduct,
        quotes: List<QuoteResponse>,
        bookId: String,
        inWishlist: Boolean,
    ): BookDao = BookDao(
        0L, bookId, title, authorName, author, narratorInfo, product, imageUrl, null, inWishlist, quotes, narrator,
        null, PlayTime(0L), null, abridgement, description, category, imprint, provider, subtitle, seriesInfo, duration, null,
        sampleUrl, null, products, false, null, false, product.isInUserLibrary,
    )
}

/** One of the store's products of a book: an ebook or an audiobook, owned when a library holds it. */
fun ProductResponse.toBookProduct(): BookProduct {
    val owned = !customerLibrary.isNullOrEmpty()
    val price = this.price.toString()
    return if (isEbook) {
        Ebook(
            0f, owned, releaseDate, sku, price, Price(creditPrice), isPurchasable, drm, iOSProductId, androidProductId,
            isbn10, isbn13, imprint, provider, false,
        )
    } else {
        AudioBook(
            GlobalPlayProgress(PlayTime(0L), PlayTime(0L)), owned, false, releaseDate, sku, price, Price(creditPrice),
            isPurchasable, drm, iOSProductId, androidProductId, isbn10, isbn13, imprint, provider,
        )
    }
}
