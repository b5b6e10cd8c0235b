package com.dorvevia.ui.screens

/** A store book's menu item (Borrow, Return, Share) as the search screen names it. */
typealias BSAMenuItem = com.dorvevia.ui.utils.MenuItem

/** A store book's menu item as the browse grids name it. */
typealias GridItemMenuEvent = com.dorvevia.ui.utils.MenuItem

/**
 * The browse screens' book-select callback is (title, bookId): BrowseComposable navigates with
 * createRoute(title, bookId) and ScrollableRow reports (book.title, book.bookId). Its second
 * parameter, the book id that the about route carries, is a plain String.
 */
typealias NavigationState = String
