/*
 * Each helper creates a fresh builder, applies the caller's lambda to adjust its defaults, then
 * returns the built value.
 */
@file:JvmName("PreviewUtilsKt")

package com.dorvevia.ui.preview

import app.config.c_2

inline fun buildPersonInfo(init: PersonInfoBuilder.() -> Unit) =
    PersonInfoBuilder().apply(init).build()

inline fun buildBook(init: BookBuilder.() -> Unit) =
    BookBuilder().apply(init).build()

inline fun buildProduct(init: ProductBuilder.() -> Unit) =
    ProductBuilder().apply(init).build()

inline fun buildGlobalPlayProgress(init: GlobalPlayProgressBuilder.() -> Unit) =
    GlobalPlayProgressBuilder().apply(init).build()

/**
 * Returns a new BlackstoneProvider on every call, so each call draws fresh random data.
 */
fun c_2.blackstone() = BlackstoneProvider()
