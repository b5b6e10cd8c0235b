package app.mapping

import app.audiobook.BookDao
import app.database.Book
import app.service.DateParser

/** A stored library book as the screens show it; [isActive]: it is the user's playing book. */
fun Book.toLibraryBook(isActive: Boolean): BookDao = DateParser.toBookDao(this, isActive = isActive)
