/*
 * Builds an AudioBook as a BookProduct from overridable defaults, passing empty strings, a zero
 * Price and false flags for the fields not exposed.
 */
package com.dorvevia.ui.preview

import app.audiobook.AudioBook
import app.audiobook.BookProduct
import app.audiobook.GlobalPlayProgress
import common.Price
import app.config.e_2
import time.Date2

class ProductBuilder {
    // stored
    var isBeingPurchased = false
    var globalPlayProgress: GlobalPlayProgress = GlobalPlayProgressBuilder().build()
    var isInUserLibrary = true
    /**
     * Defaults to the current time in epoch milliseconds, converted to Double.
     */
    var releaseDate: Date2 = Date2(System.currentTimeMillis().toDouble())
    var sku: String = e_2.e.blackstone().sku()
    // Build

    fun build(): BookProduct = AudioBook(
        globalPlayProgress,
        isInUserLibrary,
        isBeingPurchased,
        releaseDate,
        sku,
        "",
        Price(0),
        false,
        false,
        "",
        "",
        "",
        "",
        "",
        "",
    )
}
