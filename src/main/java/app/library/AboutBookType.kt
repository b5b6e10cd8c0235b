package app.library

/**
 * Which screen a book's about page was opened from, and so which part of the AppState holds the
 * book it shows (BookAboutSuccess): the browse tab, a category's embedded book, the library, the
 * search results, the playing book or the wishlist. The screens select by ordinal: keep the order.
 */
enum class AboutBookType {
    BROWSE,
    BROWSE_EMBEDDED,
    LIBRARY,
    SEARCH,
    PLAYING,
    WISHLIST,
}
