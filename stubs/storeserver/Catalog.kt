// Stand-in for the store's REST server (see StoreServer.kt): the catalog, read once from the data
// files in stubs/storeserver/catalog (books, persons, categories, browse tabs, libraries for
// sign-up, seed reviews and accounts, store settings and web pages).
package storeserver

import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class Person(val id: Long, val name: String, val bio: String)

class Track(val name: String, val label: String, val seconds: Double, val order: Int)

class Quote(val quote: String, val attr: String?)

class Book(
    val bookId: String,
    val title: String,
    val subtitle: String?,
    val abridgement: String,
    val authors: List<Person>,
    val narrators: List<Person>,
    var series: String?,
    val numberInSeries: Int?,
    val releaseDate: Long,
    val imprint: String?,
    val provider: String?,
    val description: String,
    val categories: List<Int>,
    val quotes: List<Quote>,
    val price: Double,
    val credits: Int,
    val isDrm: Boolean,
    val isbn10: String?,
    val isbn13: String?,
    val license: String,
    val tracks: List<Track>,
    val sampleSeconds: Double,
) {
    /** The app builds a sku as "au" + book id (CategoryCarouselBook.sku). */
    val sku: String get() = "au$bookId"
    val runtimeSeconds: Double get() = tracks.sumOf { it.seconds }
    val author: String get() = authors.joinToString(", ") { it.name }
    val narrator: String get() = narrators.joinToString(", ") { it.name }
    fun isPreorder(now: Long): Boolean = releaseDate > now
}

class Category(val id: Int, val label: String)

class Library(val id: Long, val name: String, val status: Long, val requiredFields: List<Pair<String, String>>)

class Review(val createdAt: String, val nickname: String, val title: String, val detail: String, val ratings: List<Pair<String, String>>)

class SeedAccount(
    val userName: String, val password: String, val firstName: String, val lastName: String,
    val credits: Int, val library: List<String>, val wishlist: List<String>,
)

/** Browse tabs as the data file names them; the server fills in names, books and images per request. */
class TabSpec(val name: String, val content: List<JsonObject>)

class AppVersion(val latestBuild: Long, val latestVersion: String, val minimumBuild: Long)

class Page(val title: String, val paragraphs: List<String>)

class Catalog(
    val books: List<Book>,
    val persons: Map<Long, Person>,
    val categories: List<Category>,
    val tabs: List<TabSpec>,
    val libraries: List<Library>,
    val reviews: Map<String, List<Review>>,
    val accounts: List<SeedAccount>,
    val newAccountCredits: Int,
    val nextCheckinSeconds: Long,
    val appVersions: Map<String, AppVersion>,
    val pages: Map<String, Page>,
) {
    /** A book by sku ("au1001") or by book id ("1001"). */
    fun book(id: String): Book? = books.firstOrNull { it.sku == id || it.bookId == id }
    fun category(id: String): Category? = categories.firstOrNull { it.id.toString() == id }
    fun booksIn(category: Category): List<Book> = books.filter { category.id in it.categories }

    companion object {
        fun load(dir: File): Catalog {
            fun read(name: String): JsonElement {
                val file = File(dir, name)
                require(file.isFile) { "Catalog file missing: ${file.absolutePath}" }
                return Json.parseToJsonElement(file.readText())
            }
            val persons = read("persons.json").jsonArray.map { it.jsonObject }
                .map { Person(it.long("id"), it.str("name")!!, it.str("bio") ?: "") }
                .associateBy { it.id }
            val books = read("books.json").jsonArray.map { it.jsonObject }.map { o ->
                Book(
                    bookId = o.str("book_id")!!,
                    title = o.str("title")!!,
                    subtitle = o.str("subtitle"),
                    abridgement = o.str("abridgement") ?: "Unabridged",
                    authors = o.array("authors").map { persons.getValue(it.jsonPrimitive.content.toLong()) },
                    narrators = o.array("narrators").map { persons.getValue(it.jsonPrimitive.content.toLong()) },
                    series = o.str("series"),
                    numberInSeries = o.str("number_in_series")?.toInt(),
                    releaseDate = Dates.parse(o.str("release_date")!!),
                    imprint = o.str("imprint"),
                    provider = o.str("provider"),
                    description = o.str("description") ?: "",
                    categories = o.array("categories").map { it.jsonPrimitive.content.toInt() },
                    quotes = o.array("quotes").map { it.jsonObject }.map { Quote(it.str("quote")!!, it.str("attr")) },
                    price = o.str("price")!!.toDouble(),
                    credits = o.str("credits")!!.toInt(),
                    isDrm = o.str("is_drm") == "true",
                    isbn10 = o.str("isbn_10"),
                    isbn13 = o.str("isbn_13"),
                    license = o.str("license") ?: "standard",
                    tracks = o.array("tracks").map { it.jsonObject }.mapIndexed { i, t ->
                        Track(t.str("name")!!, t.str("label")!!, t.str("seconds")!!.toDouble(), i + 1)
                    },
                    sampleSeconds = o.str("sample_seconds")?.toDouble() ?: 3.0,
                )
            }
            val categories = read("categories.json").jsonArray.map { it.jsonObject }
                .map { Category(it.long("id").toInt(), it.str("label")!!) }
            val tabs = read("browse.json").jsonObject.array("tabs").map { it.jsonObject }
                .map { TabSpec(it.str("name") ?: "", it.array("content").map { c -> c.jsonObject }) }
            val libraries = read("libraries.json").jsonArray.map { it.jsonObject }.map { o ->
                Library(o.long("id"), o.str("library_name")!!, o.long("status"),
                    o.array("required_fields").map { it.jsonObject }.map { it.str("field_name")!! to it.str("display_name")!! })
            }
            val reviews = read("reviews.json").jsonObject.mapValues { (_, list) ->
                list.jsonArray.map { it.jsonObject }.map { reviewOf(it) }
            }
            val accounts = read("accounts.json").jsonArray.map { it.jsonObject }.map { o ->
                SeedAccount(o.str("userName")!!, o.str("password")!!, o.str("firstName") ?: "", o.str("lastName") ?: "",
                    o.str("credits")?.toInt() ?: 0,
                    o.array("library").map { it.jsonPrimitive.content }, o.array("wishlist").map { it.jsonPrimitive.content })
            }
            val store = read("store.json").jsonObject
            val versions = (store["app_versions"] as? JsonObject ?: JsonObject(emptyMap())).mapValues { (_, v) ->
                val o = v.jsonObject
                AppVersion(o.long("latest_build"), o.str("latest_version") ?: "", o.long("minimum_build"))
            }
            val pages = (store["pages"] as? JsonObject ?: JsonObject(emptyMap())).mapValues { (_, v) ->
                Page(v.jsonObject.str("title") ?: "", v.jsonObject.array("paragraphs").map { it.jsonPrimitive.content })
            }
            return Catalog(books, persons, categories, tabs, libraries, reviews, accounts,
                store.str("new_account_credits")?.toInt() ?: 0, store.str("next_checkin_seconds")?.toLong() ?: 300,
                versions, pages)
        }

        /** Reads a review in the wire form of the app's ReviewDTO (created_at, nickname, title, detail, ratings). */
        fun reviewOf(o: JsonObject): Review = Review(
            o.str("created_at") ?: Dates.iso(System.currentTimeMillis()),
            o.str("nickname") ?: "",
            o.str("title") ?: "",
            o.str("detail") ?: "",
            o.array("ratings").map { it.jsonObject }.map { (it.str("name") ?: "overall") to (it.str("value") ?: "") },
        )
    }
}

/** A primitive's text, or null when the key is absent or JSON null. */
fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull

fun JsonObject.long(key: String): Long = str(key)?.toLong() ?: error("Catalog entry lacks $key: $this")

fun JsonObject.array(key: String): JsonArray = this[key] as? JsonArray ?: JsonArray(emptyList())
