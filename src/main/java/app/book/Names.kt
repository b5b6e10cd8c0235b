package app.book

/** The book the download and sync code reads (id, name, release date) is BookProduct. */
typealias Book = BookProduct

/** BookRepository names the interface it implements BookSource; its callers name it RequestSource. */
typealias BookSource = RequestSource
