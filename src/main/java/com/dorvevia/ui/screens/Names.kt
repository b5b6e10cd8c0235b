package com.dorvevia.ui.screens

/** A store book's menu item (Borrow, Return, Share) as the search screen names it. */
typealias BSAMenuItem = com.dorvevia.ui.utils.MenuItem

/** A store book's menu item as the browse grids name it. */
typealias GridItemMenuEvent = com.dorvevia.ui.utils.MenuItem
