package com.dorvevia.ui.utils

/**
 * The "Share" item of a store book's menu (Search, Category); the screens take no action on it.
 */
object Share : MenuItem("Share")
