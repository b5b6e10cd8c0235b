/*
 * Defines navigation destinations as route templates, where names in braces are the arguments that
 * a nav graph fills in. Screens that take arguments have a createRoute that builds the concrete
 * route string, and the plain objects use their route as it is. Free text such as titles, names
 * and the about-book type goes through encodeBase64, so each travels as one opaque argument, and
 * decodeBase64 turns it back into text. Ids, skus and numbers go in raw.
 */
package com.dorvevia.ui.navigation

import app.library.AboutBookType
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

sealed class LeafScreen(override val route: String) : ScreenWithRoute {
    data object SignIn : LeafScreen("account/signin")

    data object CreateAccount : LeafScreen("account/create")

    data object ResetPassword : LeafScreen("account/signin/ressetpassword")

    data object Account : LeafScreen("account")

    /**
     * The template keeps tab as an argument. createRoute(2) gives "library?tab=2", and the default
     * gives tab 0.
     */
    data object Library : LeafScreen("library?tab={tab}") {
        fun createRoute(tab: Int = 0) = "library?tab=$tab"
    }

    /**
     * This is a concrete route, not a template: it fixes the same library route at tab 1.
     */
    data object DownloadedLibrary : LeafScreen("library?tab=1")

    data object LibraryFilters : LeafScreen("library/filters")

    data object LibrarySeriesFilter : LeafScreen("library-filters/series")

    /**
     * playerView is written as true or false, and the title is encoded, so createRoute("Hi",
     * "123") gives "library/book/123/about?playerView=false&title=SGk=".
     */
    data object LibraryBookAbout : LeafScreen("library/book/{sku}/about?playerView={playerView}&title={title}") {
        fun createRoute(title: String, sku: String, playerView: Boolean = false) =
            "library/book/$sku/about?playerView=$playerView&title=${title.encodeBase64()}"
    }

    /**
     * Both the title and the text of aboutBookType.toString() are encoded, so whoever reads
     * aboutBookType must decode it and map that same text back to a type.
     */
    data object CreateReview : LeafScreen(
        "library/book/{bookId}/about/review/create?bookTitle={bookTitle}&aboutBookType={aboutBookType}",
    ) {
        fun createRoute(
            bookTitle: String,
            bookId: String,
            aboutBookType: AboutBookType,
        ) = "library/book/$bookId/about/review/create?bookTitle=${bookTitle.encodeBase64()}&aboutBookType=${aboutBookType.toString().encodeBase64()}"
    }

    data object NowPlaying : LeafScreen("book/{bookId}/nowplaying") {
        fun createRoute(bookId: String) = "book/$bookId/nowplaying"
    }

    data object TrackList : LeafScreen("book/tracklist")

    data object LibraryLicense : LeafScreen("account/settings/library-license")

    data object UserStats : LeafScreen("account/settings/user-stats")

    data object Search : LeafScreen("search")

    data object SearchSuggestions : LeafScreen("search/suggestions")

    data object SearchBookAbout : LeafScreen("search/book/{bookId}/about?title={title}") {
        fun createRoute(title: String, bookId: String) =
            "search/book/$bookId/about?title=${title.encodeBase64()}"
    }

    data object BrowsBookAbout : LeafScreen("browse/book/{bookId}/about?title={title}") {
        fun createRoute(title: String, bookId: String) =
            "browse/book/$bookId/about?title=${title.encodeBase64()}"
    }

    /**
     * This has the same arguments and encoding as CreateReview under the search prefix, and
     * BrowseCreateReview below does the same under browse.
     */
    data object SearchCreateReview : LeafScreen(
        "search/book/{bookId}/about/review/create?bookTitle={bookTitle}&aboutBookType={aboutBookType}",
    ) {
        fun createRoute(
            bookTitle: String,
            bookId: String,
            aboutBookType: AboutBookType,
        ) = "search/book/$bookId/about/review/create?bookTitle=${bookTitle.encodeBase64()}&aboutBookType=${aboutBookType.toString().encodeBase64()}"
    }

    data object BrowseCreateReview : LeafScreen(
        "browse/book/{bookId}/about/review/create?bookTitle={bookTitle}&aboutBookType={aboutBookType}",
    ) {
        fun createRoute(
            bookTitle: String,
            bookId: String,
            aboutBookType: AboutBookType,
        ) = "browse/book/$bookId/about/review/create?bookTitle=${bookTitle.encodeBase64()}&aboutBookType=${aboutBookType.toString().encodeBase64()}"
    }

    data object Browse : LeafScreen("browse")

    data object BrowseCategory : LeafScreen("browse/{categoryId}?name={name}") {
        fun createRoute(categoryId: String, name: String) =
            "browse/$categoryId?name=${name.encodeBase64()}"
    }

    /**
     * The Long id fills the path as decimal text, while the author name is encoded.
     */
    data object AuthorAbout : LeafScreen("author/about/{id}?name={name}") {
        fun createRoute(id: Long, authorName: String) =
            "author/about/$id?name=${authorName.encodeBase64()}"
    }

    data object Settings : LeafScreen("account/settings")

    data object PrivacyPolicy : LeafScreen("account/settings/privacy-policy")

    data object TermsOfService : LeafScreen("account/settings/terms-of-service")
}

@OptIn(ExperimentalEncodingApi::class)
fun String.encodeBase64(): String {
    // toByteArray uses UTF-8, the same charset decodeBase64 reads back, so non-ASCII titles
    // survive the round trip.
    val bytes = toByteArray()
    return Base64.Default.encode(bytes)
}

@OptIn(ExperimentalEncodingApi::class)
fun String.decodeBase64():String{
    // This throws IllegalArgumentException if the text is not valid Base64, for example when an
    // argument was passed without being encoded.
    return Base64.decode(this).toString(Charsets.UTF_8)
}
