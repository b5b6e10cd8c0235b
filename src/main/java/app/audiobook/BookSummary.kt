package app.audiobook

/**
 * A book of the user's library as the library screens list it; with BookInfo2 it makes a
 * LibraryBook (implemented by BookDao).
 */
interface BookSummary
