/*
 * Generates random sample book data. Construction draws a four-character book id, a numeric id, a
 * three-paragraph description, a category and a price from one random source. The other members
 * derive strings from those values or from their arguments: an HTML credit line, CDN URLs, an SKU,
 * an email and a path slug. The URL builders nest an id under its first two characters, so any id
 * they get needs at least two.
 */
package com.dorvevia.ui.preview

import common.ImageUrl
import k3.l_2
import app.config.b_2
import app.config.c_2
import app.config.e_2
import app.indexed.a_2

class BlackstoneProvider {
    val bookId: String
    val id: String
    val description: String
    val category: String
    val price: String

    init {
        val random = e_2.f.a

        // Book Id
        val chars = "abcdefghijklmnopqrstuvwxyz" + "0123456789"
        // Each # becomes one random lowercase letter or digit, e.g. "k3z9".
        bookId = Regex("#").replace("####") { chars.random(random).toString() }

        // The upper bound is exclusive, so the id falls in 1..499999.
        id = random.nextInt(1, 500000).toString()

        // description
        description = (0 until 3).joinToString("\n\n") {
            // Runs three times, and the results are joined with a blank line between each pair.
            tk.a_2.v(c_2.b("lorem", b_2.T) as t9.c_2, e_2.f.a.nextInt(3, 7), 6)
        }

        // category
        val categories = arrayOf("Fiction", "Non Fiction")
        // nextInt excludes its upper bound, so the index is 0 or 1.
        category = categories[random.nextInt(0, categories.size)]

        // price
        val dollars = random.nextInt(5, 50)
        val cents = arrayOf("95", "99")
        // Dollars span 5..49; e.g. 12 with index 1 gives "12.99".
        price = "$dollars." + cents[random.nextInt(0, cents.size)]
    }

    /**
     * Spaces become + only in the search queries, e.g. "A B" gives q=A+B, while the link text
     * keeps the raw name; the narrator fills both the introduction link and the reader link.
     */
    fun creditLine(
        author: String = run { c_2.a(); l_2.h("author", a_2.S) },
        narrator: String = run { c_2.a(); l_2.h("author", a_2.S) }
    ): String {
        val authorNameSlug = author.replace(" ", "+")
        val narratorNameSlug = narrator.replace(" ", "+")
        val narratorName = narrator.replace(" ", "+")

        return "By  <a href=\"/catalogsearch/result/?q=" +
                authorNameSlug + "\">" + author +
                "</a><br />Introduction by  <a href=\"/catalogsearch/result/?q=" +
                narratorNameSlug + "\">" + narrator +
                "</a><br />Read by  <a href=\"/catalogsearch/result/?q=" + narratorName +
                "\">" + narrator + "</a>"
    }

    /**
     * Recomputed on each read: joins two generated values with a dot and appends the gmail.com
     * domain.
     */
    val emailAddress: String
        get() {
            c_2.b("name", b_2.U)
            val firstName = l_2.h("firstName", a_2.V)
            c_2.b("name", b_2.U)
            return firstName + "." + l_2.h("lastName", a_2.W) + "@gmail.com"
        }

    val randomCategoryList: List<String>
        get() = listOf("Fiction", "General", "Classics", "Bestselling Classics", "At the Movies", "National Book Award Winners",
            "2014", "2008", "December", "July", "2010", "March", "April", "Three", "English", "Adult", "Example Press", "App Classics")

    /**
     * Prepends one of two prefixes chosen at random, e.g. "bd" + "k3z9" gives "bdk3z9".
     */
    fun sku(bookId: String = this.bookId): String {
        val prefixes = listOf("bd", "dr")
        return prefixes[e_2.f.a.nextInt(0, prefixes.size)] + bookId
    }


    fun audioSample(bookId: String = this.bookId) =
        "https://cdn.books.example/${bookId[0]}/${bookId[1]}/${bookId}/${bookId}-sample.mp3"

    /**
     * e.g. id "k3z9" with size 200 gives .../width=200,quality=75/k/3/k3z9/k3z9-square.jpg.
     */
    fun bookImage(bookId: String = this.bookId, size: Int = 400) =
        "https://cdn.books.example/" +
                "cdn-cgi/image/width=${size}," +
                "quality=75/" +
                "${bookId[0]}/" +
                "${bookId[1]}/" +
                "${bookId}/" +
                "${bookId}-square.jpg"

    /**
     * imageUrls is initialized after the init block, so this getter must not be called from init.
     */
    internal val randomImageUrl: ImageUrl
        get() = ImageUrl(imageUrls[e_2.f.a.nextInt(0, imageUrls.size)])

    /**
     * Returns a scheme-relative URL, so the page's own scheme applies.
     */
    fun authorImage(personId: String): String {
        return "//people.cdn.example/person/${personId[0]}/${personId[1]}/$personId/$personId-square-400.jpg"
    }

    /**
     * e.g. "The Old Man" becomes "/the-old-man"; only spaces are replaced.
     */
    fun downpourSlug(title: String) = "/" + title.replace(" ", "-").lowercase()

    private val imageUrls: List<String> = listOf(
        "https://covers.cdn.example/f/w/fwvm/fwvm-square-400.jpg",
        "https://covers.cdn.example/f/w/fwvi/fwvi-square-400.jpg",
        "https://covers.cdn.example/e/j/ej7z/ej7z-square-400.jpg",
        "https://covers.cdn.example/f/8/f856/f856-square-400.jpg",
        "https://covers.cdn.example/g/2/g2li/g2li-square-400.jpg",
        "https://covers.cdn.example/g/3/g3al/g3al-square-400.jpg",
        "https://covers.cdn.example/g/8/g8c5/g8c5-square-400.jpg"
    )
}
