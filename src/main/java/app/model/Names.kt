package app.model

/** The kind of a featured block's content_id (AUTHOR_ID, BOOK_ID, CATEGORY_ID), as BrowseComposable branches on it. */
typealias BlockContentType = IdType
