/*
 * Mutable builder for a BookDao whose fields start as generated sample values. Callers override
 * any var before build(), which wraps each person in a one-element list.
 */
package com.dorvevia.ui.preview

import app.audiobook.BookDao
import app.audiobook.BookProduct
import common.ImageUrl
import k3.l_2
import app.model.PersonInfo
import app.config.c_2
import app.config.e_2
import app.indexed.a_2

class BookBuilder {
    // Stored

    var id: Long = e_2.f.a.nextLong()
    var bookId: String = e_2.e.blackstone().bookId
    var title: String = run { c_2.a(); l_2.h("title", a_2.T) }
    var author: String = run { c_2.a(); l_2.h("author", a_2.S) }
    /**
     * The product's SKU comes from a separate provider instance, so it does not embed this bookId.
     */
    var activeProduct: BookProduct = buildProduct { }
    var imageUrl: ImageUrl = e_2.e.blackstone().randomImageUrl
    var authorInfo: PersonInfo = buildPersonInfo { }
    val narratorInfo: PersonInfo = buildPersonInfo { }

    // Build

    fun build(
    ) = BookDao(
        id,
        bookId,
        title,
        author,
        listOf(authorInfo),
        listOf(narratorInfo),
        activeProduct,
        imageUrl
    )
}
