// Stand-in for the store's REST server (see StoreServer.kt): the state kept in memory and the
// endpoints. Every answer is built from the catalog, this state and the request; the JSON field
// names are those of the app's models (app/model, app/bookmark, app/review2, app/rest, app/track3).
package storeserver

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

object Dates {
    private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC)

    /** The form the app's DateTimeSerializer reads and writes: 2024-01-31T10:00:00Z */
    fun iso(millis: Long): String = format.format(Instant.ofEpochMilli(millis))

    /** Reads ISO instants (with or without fractions or an offset) and "yyyy-MM-dd HH:mm:ss" (UTC). */
    fun parse(text: String): Long {
        val t = text.trim()
        runCatching { return OffsetDateTime.parse(t).toInstant().toEpochMilli() }
        runCatching { return Instant.parse(t).toEpochMilli() }
        return LocalDateTime.parse(t.replace(' ', 'T')).toInstant(ZoneOffset.UTC).toEpochMilli()
    }

    fun day(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).toLocalDate()
}

class LibraryEntry(val sku: String, val purchaseDate: Long) {
    var firstPlay: Long? = null
    var finished: Boolean = false
}

class Bookmark(val id: String, val sku: String, var trackSystemName: String, var position: Double, var createdAt: String, var note: String)

class Position(val bookId: String, val trackName: String, val elapsedTime: Double, val device: String, val deviceId: String, val lastSynced: Long)

class ListeningEvent(val book: Book, val seconds: Double, val appVersion: String, val appPlatform: String, val createdAt: Long, val rowId: Long)

class Account(
    val id: String,
    val userName: String,
    var password: String,
    val firstName: String,
    val lastName: String,
    val libraryId: Long?,
    val libraryData: Map<String, String>,
    var credits: Int,
) {
    val library = LinkedHashMap<String, LibraryEntry>()
    val wishlist = LinkedHashSet<String>()
    /** Keyed by sku, then bookmark id. */
    val bookmarks = LinkedHashMap<String, LinkedHashMap<String, Bookmark>>()
    val positions = HashMap<String, Position>()
    val events = ArrayList<ListeningEvent>()
    var passwordResets = 0
    var deleted = false
}

class Session(val id: String, val account: Account, val deviceId: String, val device: String)

class PostedReview(val accountId: String?, val review: Review)

class StoreState(val catalog: Catalog) {
    val accounts = ArrayList<Account>()
    val sessions = HashMap<String, Session>()
    /** Reviews by book id, newest last. */
    val reviews = HashMap<String, MutableList<PostedReview>>()
    private val audio = HashMap<String, ByteArray>()
    private var nextAccountId = 1000
    /** The app's published releases by platform (catalog's app_versions), newer ones added by [publishRelease]. */
    val appVersions = HashMap(catalog.appVersions)

    /** A new release of the app on [platform]: builds below [minimumBuild] must update. */
    @Synchronized
    fun publishRelease(platform: String, build: Long, version: String, minimumBuild: Long = appVersions[platform]?.minimumBuild ?: 0) {
        appVersions[platform] = AppVersion(build, version, minimumBuild)
    }

    init {
        for (seed in catalog.accounts) {
            val account = newAccount(seed.userName, seed.password, seed.firstName, seed.lastName, null, emptyMap(), seed.credits)
            val now = System.currentTimeMillis()
            seed.library.forEach { account.library[it] = LibraryEntry(it, now) }
            account.wishlist.addAll(seed.wishlist)
        }
        catalog.reviews.forEach { (bookId, list) -> reviews[bookId] = list.map { PostedReview(null, it) }.toMutableList() }
    }

    fun account(userName: String): Account? = accounts.firstOrNull { !it.deleted && it.userName.equals(userName, ignoreCase = true) }

    private fun newAccount(userName: String, password: String, first: String, last: String, libraryId: Long?, data: Map<String, String>, credits: Int): Account {
        val account = Account((nextAccountId++).toString(), userName, password, first, last, libraryId, data, credits)
        accounts.add(account)
        return account
    }

    /** Endpoints out of service, each a method and a pattern as [route] matches them (a star for a segment): they answer 503 until removed. */
    val outOfService: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** Book ids taken out of the store: their book endpoints answer 404, as for a book the store never had. */
    val withdrawn: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    @Synchronized
    fun route(r: Request): Reply {
        outOfService.firstOrNull { r.match(it.substringBefore(' '), it.substringAfter(' ')) != null }
            ?.let { throw HttpError(503, "Service unavailable") }
        r.match("GET", "store/browse")?.let { return ok(browse(r)) }
        r.match("GET", "store/categories")?.let { return ok(categories(r)) }
        r.match("GET", "store/categories/*")?.let { return ok(categoryPage(r, it[0])) }
        r.match("GET", "store/browse/categories/*")?.let { return ok(categoryPage(r, it[0])) }
        r.match("GET", "store/search")?.let { return ok(search(r)) }
        r.match("GET", "person/author/*")?.let { return ok(author(r, it[0])) }
        r.match("GET", "book/*/about")?.let { return ok(about(r, book(it[0]))) }
        r.match("GET", "book/*/about/reviews")?.let { return ok(reviewsOf(book(it[0]))) }
        r.match("POST", "book/*/review")?.let { return postReview(r, book(it[0])) }
        r.match("GET", "book/*/tracklist")?.let { session(r); return ok(tracklist(book(it[0]))) }
        r.match("GET", "book/*/track/*/url")?.let { return ok(trackUrl(r, it[0], it[1])) }
        r.match("GET", "book/*/track/*")?.let { return trackFile(r, it[0], it[1]) }
        r.match("GET", "book/*/sample")?.let { val b = book(it[0]); return Reply.Bytes(200, "audio/wav", sample(b), ranged = true) }
        r.match("GET", "book/*/sync/position")?.let { return position(r, book(it[0])) }
        r.match("POST", "book/*/sync/position")?.let { return savePosition(r, book(it[0])) }
        r.match("GET", "book/*/bookmarks")?.let { return ok(bookBookmarks(r, book(it[0]))) }
        r.match("PUT", "book/*/bookmarks/*")?.let { return putBookmark(r, book(it[0]), it[1]) }
        r.match("DELETE", "book/*/bookmarks/*")?.let { return deleteBookmark(r, book(it[0]), it[1]) }
        r.match("PUT", "book/*/bookmarks/*/note")?.let { return putNote(r, book(it[0]), it[1]) }
        r.match("PUT", "book/*/is-finished")?.let { return setFinished(r, book(it[0])) }
        r.match("GET", "bookmarks")?.let { return ok(allBookmarks(r)) }
        r.match("GET", "account/library")?.let { return ok(library(r)) }
        r.match("PATCH", "account/library")?.let { return ok(returnBooks(r)) }
        r.match("PATCH", "account")?.let { return ok(deleteAccount(r)) }
        r.match("GET", "account/credits")?.let { return ok(buildJsonObject { put("credits", session(r).account.credits) }) }
        r.match("GET", "account/libraries/all")?.let { return ok(libraries()) }
        r.match("POST", "account/create")?.let { return ok(createAccount(r)) }
        r.match("POST", "account/login")?.let { return ok(login(r)) }
        r.match("POST", "account/resetpassword")?.let { return ok(resetPassword(r)) }
        r.match("POST", "account/add-to-library/credits")?.let { return ok(addToLibrary(r, withCredits = true)) }
        r.match("POST", "account/add-to-library/external")?.let { return ok(addToLibrary(r, withCredits = false)) }
        r.match("GET", "account/listening-stats")?.let { return ok(listeningStats(session(r).account, r.base)) }
        r.match("POST", "duration-events")?.let { return ok(durationEvents(r)) }
        r.match("POST", "app-version")?.let { return ok(appVersion(r)) }
        r.match("GET", "wishlist")?.let { return ok(wishlist(r)) }
        r.match("GET", "images/*/*")?.let { return image(it[0], it[1]) }
        r.match("GET", "web/book/*")?.let { return webBook(book(it[0])) }
        for (page in catalog.pages.keys) r.match("GET", page)?.let { return webPage(r, page) }
        throw HttpError(404, "No endpoint ${r.method} ${r.segments.joinToString("/")}")
    }

    // ---- helpers ----

    /** The captured "*" segments when the request has this method and path, else null (HEAD matches GET). */
    private fun Request.match(method: String, pattern: String): List<String>? {
        val actual = if (this.method == "HEAD") "GET" else this.method
        val parts = pattern.split('/')
        if (actual != method || parts.size != segments.size) return null
        val captured = ArrayList<String>()
        for ((part, segment) in parts.zip(segments)) {
            if (part == "*") captured.add(segment) else if (part != segment) return null
        }
        return captured
    }

    private fun ok(json: JsonElement?): Reply = Reply.JsonReply(200, json)

    private fun book(id: String): Book = catalog.book(id)?.takeIf { it.bookId !in withdrawn } ?: throw HttpError(404, "No book $id")

    /** The session named by X-API-KEY (or, for track files, the token query parameter); 401 without a valid one. */
    private fun session(r: Request, allowToken: Boolean = false): Session {
        val key = r.header("X-API-KEY") ?: (if (allowToken) r.query["token"] else null)
            ?: throw HttpError(401, "Missing X-API-KEY")
        val session = sessions[key] ?: throw HttpError(401, "Invalid X-API-KEY")
        if (session.account.deleted) throw HttpError(401, "The account was deleted")
        return session
    }

    private fun optionalAccount(r: Request): Account? = r.header("X-API-KEY")?.let { sessions[it] }?.account?.takeIf { !it.deleted }

    private fun body(r: Request): JsonElement = try {
        Json.parseToJsonElement(r.body.decodeToString())
    } catch (e: Exception) {
        throw HttpError(400, "The request body is not JSON")
    }

    private fun bodyObject(r: Request): JsonObject = body(r) as? JsonObject ?: throw HttpError(400, "The request body must be a JSON object")

    private fun JsonObject.required(key: String): String =
        str(key)?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "$key is required")

    private fun JsonObject.number(key: String): Double =
        str(key)?.toDoubleOrNull() ?: throw HttpError(400, "$key must be a number")

    private fun imageUrl(base: String, kind: String, id: Any): String = "${base}images/$kind/$id.png"
    private fun webUrl(base: String, b: Book): String = "${base}web/book/${b.bookId}"

    private fun owned(account: Account, b: Book): LibraryEntry =
        account.library[b.sku] ?: throw HttpError(403, "${b.title} is not in your library")

    // ---- store ----

    private fun searchHit(b: Book, base: String) = buildJsonObject {
        put("title", b.title)
        put("web_url", webUrl(base, b))
        put("image_url", imageUrl(base, "book", b.bookId))
        put("author", b.author)
        put("release_date", Dates.iso(b.releaseDate))
        put("book_id", b.bookId)
    }

    /** A SearchResponse page; pages count from 0. */
    private fun page(r: Request, books: List<Book>, query: String): JsonObject {
        val page = r.query["page"]?.toIntOrNull() ?: 0
        val perPage = r.query["hitsPerPage"]?.toIntOrNull() ?: 20
        if (page < 0 || perPage <= 0) throw HttpError(400, "page must be 0 or more and hitsPerPage more than 0")
        return buildJsonObject {
            put("nb_hits", books.size)
            put("page", page)
            put("nb_pages", (books.size + perPage - 1) / perPage)
            put("query", query)
            put("hits", JsonArray(books.drop(page * perPage).take(perPage).map { searchHit(it, r.base) }))
        }
    }

    private fun categoryPage(r: Request, id: String): JsonObject {
        val category = catalog.category(id) ?: throw HttpError(404, "No category $id")
        return page(r, catalog.booksIn(category), category.label)
    }

    private fun search(r: Request): JsonObject {
        val term = r.query["searchTerm"] ?: ""
        val words = term.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val hits = catalog.books.filter { b ->
            val text = listOf(b.title, b.subtitle ?: "", b.author, b.narrator, b.series ?: "", b.description).joinToString(" ").lowercase()
            words.isNotEmpty() && words.all { it in text }
        }
        return page(r, hits, term)
    }

    private fun carouselBook(b: Book, base: String, account: Account?) = buildJsonObject {
        put("title", b.title)
        put("book_id", b.bookId)
        put("image_url", imageUrl(base, "book", b.bookId))
        put("author", b.author)
        put("narrator", b.narrator)
        put("inUserLibrary", account?.library?.containsKey(b.sku) ?: false)
        put("web_url", webUrl(base, b))
        put("inWishlist", account?.wishlist?.contains(b.sku) ?: false)
    }

    private fun browse(r: Request): JsonObject {
        val account = optionalAccount(r)
        return buildJsonObject {
            putJsonArray("tabs") {
                for (tab in catalog.tabs) add(buildJsonObject {
                    putJsonArray("content") {
                        for (spec in tab.content) add(tabContent(spec, r.base, account))
                    }
                })
            }
        }
    }

    /** One TabContent, with the class discriminator "type" that kotlinx.serialization reads for the sealed class. */
    private fun tabContent(spec: JsonObject, base: String, account: Account?): JsonObject = when (val type = spec.str("type")) {
        "FeaturedBlocks" -> buildJsonObject {
            put("type", type)
            putJsonArray("content") {
                for (block in spec.array("blocks").map { it as JsonObject }) {
                    val kind = block.str("content_type")!!
                    val id = block.str("content_id")!!
                    val (name, image) = when (kind) {
                        "BOOK_ID" -> book(id).let { it.title to imageUrl(base, "book", it.bookId) }
                        "AUTHOR_ID" -> (catalog.persons[id.toLong()] ?: error("No person $id")).name to imageUrl(base, "person", id)
                        else -> (catalog.category(id) ?: error("No category $id")).label to imageUrl(base, "category", id)
                    }
                    add(buildJsonObject {
                        put("content_id", id)
                        put("content_type", kind)
                        put("image_url", image)
                        put("navigation_name", name)
                    })
                }
            }
        }
        "Genres" -> buildJsonObject {
            put("type", type)
            putJsonArray("content") {
                for (id in spec.array("categories")) {
                    val category = catalog.category((id as JsonPrimitive).content) ?: continue
                    add(buildJsonObject { put("category_id", category.id.toString()); put("name", category.label) })
                }
            }
        }
        "CategoryCarousel" -> {
            val category = catalog.category(spec.str("category")!!) ?: error("No category in $spec")
            buildJsonObject {
                put("type", type)
                put("name", category.label)
                put("category_id", category.id.toString())
                put("content", JsonArray(catalog.booksIn(category).map { carouselBook(it, base, account) }))
            }
        }
        else -> error("Unknown tab content $type")
    }

    private fun categories(r: Request): JsonArray = buildJsonArray {
        for (category in catalog.categories) {
            val books = catalog.booksIn(category)
            add(buildJsonObject {
                put("id", category.id)
                put("label", category.label)
                // "book": a category that holds one book only (the app then shows that book, not a grid of hits).
                val cover = books.singleOrNull()
                if (cover == null) put("book", JsonNull) else put("book", buildJsonObject {
                    put("title", cover.title)
                    put("image_url", imageUrl(r.base, "book", cover.bookId))
                    put("sku", JsonArray(books.map { JsonPrimitive(it.sku) }))
                })
            })
        }
    }

    private fun author(r: Request, id: String): JsonObject {
        val person = id.toLongOrNull()?.let { catalog.persons[it] } ?: throw HttpError(404, "No author $id")
        return buildJsonObject {
            put("name", person.name)
            put("bio", person.bio)
            put("books", JsonArray(catalog.books.filter { b -> b.authors.any { it.id == person.id } }.map { b ->
                buildJsonObject {
                    put("title", b.title)
                    put("web_url", webUrl(r.base, b))
                    put("image_url", imageUrl(r.base, "book", b.bookId))
                    put("author", b.author)
                    put("release_date", Dates.iso(b.releaseDate))
                    put("narrator", b.narrator)
                    put("book_id", b.bookId)
                }
            }))
        }
    }

    private fun persons(list: List<Person>) = JsonArray(list.map { p ->
        buildJsonObject { put("id", p.id); put("name", p.name); put("description", p.bio) }
    })

    private fun about(r: Request, b: Book): JsonObject {
        val account = optionalAccount(r)
        val now = System.currentTimeMillis()
        val entry = account?.library?.get(b.sku)
        return buildJsonObject {
            put("title", b.title)
            put("subtitle", b.subtitle)
            put("abridgement", b.abridgement)
            if (b.series != null) put("series_info_new", buildJsonObject {
                put("name", b.series)
                put("number_in_series", b.numberInSeries ?: 0)
                put("skus_in_series", JsonArray(catalog.books.filter { it.series == b.series }.sortedBy { it.numberInSeries }.map {
                    buildJsonObject { put("sku", it.sku); put("number_in_series", it.numberInSeries ?: 0) }
                }))
            })
            put("release_date", Dates.iso(b.releaseDate))
            put("number_in_series", b.numberInSeries)
            put("runtime", (b.runtimeSeconds / 60).toFloat())
            put("imprint", b.imprint)
            put("provider", b.provider)
            put("author", b.author)
            put("author_info", persons(b.authors))
            put("narrator", b.narrator)
            put("narrator_info", persons(b.narrators))
            put("image_url", imageUrl(r.base, "book", b.bookId))
            put("description", b.description)
            put("category", b.categories.firstOrNull()?.let { catalog.category(it.toString())?.label })
            put("sample_url", "${r.base}book/${b.sku}/sample")
            putJsonArray("quotes") { b.quotes.forEach { q -> add(buildJsonObject { put("quote", q.quote); put("attr", q.attr) }) } }
            putJsonArray("products") {
                add(buildJsonObject {
                    put("sku", b.sku)
                    put("price", b.price.toFloat())
                    put("imprint", b.imprint)
                    put("provider", b.provider)
                    put("is_drm", b.isDrm)
                    put("isbn_10", b.isbn10)
                    put("isbn_13", b.isbn13)
                    put("is_purchasable", account == null || entry == null)
                    put("is_in_preorder", b.isPreorder(now))
                    put("is_ebook", false)
                    put("rental_length", null as Int?)
                    put("rental_grace_period", null as Int?)
                    put("is_rental", false)
                    put("release_date", Dates.iso(b.releaseDate))
                    put("credits", b.credits)
                    put("ios_product_id", "ios.${b.sku}")
                    put("android_product_id", "android.${b.sku}")
                    if (account == null) put("customer_library", JsonNull) else putJsonArray("customer_library") {
                        if (entry != null) add(buildJsonObject {
                            put("sku", b.sku)
                            put("rental_length", null as Int?)
                            put("rental_grace_period", null as Int?)
                            put("expiration", null as String?)
                            put("first_play", entry.firstPlay?.let { Dates.iso(it) })
                            put("purchase_date", Dates.iso(entry.purchaseDate))
                        })
                    }
                })
            }
        }
    }

    // ---- reviews ----

    private fun reviewsOf(b: Book) = buildJsonObject {
        put("reviews", JsonArray((reviews[b.bookId] ?: emptyList()).asReversed().map { posted ->
            val review = posted.review
            buildJsonObject {
                put("created_at", review.createdAt)
                put("nickname", review.nickname)
                put("title", review.title)
                put("detail", review.detail)
                put("ratings", JsonArray(review.ratings.map { (name, value) -> buildJsonObject { put("name", name); put("value", value) } }))
            }
        }))
    }

    /** Adds the caller's review (replacing an earlier one of theirs). Takes ReviewDTO names, plus "rating"/"review" as plain fields. */
    private fun postReview(r: Request, b: Book): Reply {
        val account = session(r).account
        val o = bodyObject(r)
        val ratings = o.array("ratings").mapNotNull { it as? JsonObject }.map { (it.str("name") ?: "overall") to (it.str("value") ?: "") }
            .ifEmpty { listOfNotNull((o.str("rating") ?: o.str("stars") ?: o.str("value"))?.let { "overall" to it }) }
        val detail = o.str("detail") ?: o.str("review") ?: o.str("text") ?: o.str("body") ?: ""
        if (ratings.isEmpty() && detail.isBlank()) throw HttpError(400, "A review needs a rating or a text")
        val review = Review(Dates.iso(System.currentTimeMillis()), o.str("nickname") ?: account.firstName, o.str("title") ?: "", detail, ratings)
        val list = reviews.getOrPut(b.bookId) { ArrayList() }
        list.removeAll { it.accountId == account.id }
        list.add(PostedReview(account.id, review))
        return ok(null)
    }

    // ---- tracks ----

    private fun trackBytes(b: Book, t: Track): ByteArray =
        audio.getOrPut("${b.sku}/${t.name}") { Media.wav(t.seconds, Media.trackFrequency(t.order)) }

    private fun sample(b: Book): ByteArray = audio.getOrPut("${b.sku}/sample") { Media.wav(b.sampleSeconds, 440.0) }

    private fun track(b: Book, name: String): Track = b.tracks.firstOrNull { it.name == name } ?: throw HttpError(404, "No track $name in ${b.sku}")

    private fun tracklist(b: Book) = buildJsonObject {
        for (t in b.tracks) {
            val bytes = trackBytes(b, t)
            put(t.order.toString(), buildJsonObject {
                put("book", b.sku)
                put("label", t.label)
                put("md5", Media.md5(bytes))
                put("name", t.name)
                put("order", t.order)
                put("runtime", t.seconds.toFloat())
                put("size", bytes.size.toLong())
                put("license", b.license)
            })
        }
    }

    private fun trackUrl(r: Request, sku: String, name: String): JsonObject {
        val session = session(r)
        val b = book(sku)
        owned(session.account, b)
        val t = track(b, name)
        return buildJsonObject { put("url", "${r.base}book/${b.sku}/track/${t.name}?token=${session.id}") }
    }

    private fun trackFile(r: Request, sku: String, name: String): Reply {
        val account = session(r, allowToken = true).account
        val b = book(sku)
        val entry = owned(account, b)
        val t = track(b, name)
        if (entry.firstPlay == null) entry.firstPlay = System.currentTimeMillis()
        return Reply.Bytes(200, "audio/wav", trackBytes(b, t), ranged = true)
    }

    // ---- positions, bookmarks, finished ----

    private fun position(r: Request, b: Book): Reply {
        val p = session(r).account.positions[b.sku] ?: return ok(null)
        return ok(buildJsonObject {
            put("trackName", p.trackName)
            put("elapsedTime", p.elapsedTime.toFloat())
            put("bookId", p.bookId)
            put("device", p.device)
            put("deviceId", p.deviceId)
            put("lastSynced", Dates.iso(p.lastSynced))
        })
    }

    private fun savePosition(r: Request, b: Book): Reply {
        val session = session(r)
        val o = bodyObject(r)
        val trackName = o.required("trackName")
        val elapsed = o.number("elapsedTime")
        if (elapsed < 0) throw HttpError(400, "elapsedTime must not be negative")
        session.account.positions[b.sku] = Position(o.str("bookId") ?: b.sku, trackName, elapsed, o.str("device") ?: session.device, session.deviceId, System.currentTimeMillis())
        session.account.library[b.sku]?.let { if (it.firstPlay == null) it.firstPlay = System.currentTimeMillis() }
        return ok(null)
    }

    private fun bookmarkJson(m: Bookmark, withSku: Boolean) = buildJsonObject {
        put("id", m.id)
        if (withSku) put("sku", m.sku)
        put("trackSystemName", m.trackSystemName)
        put("trackPositionInSeconds", m.position)
        put("createdAt", m.createdAt)
        put("note", m.note)
    }

    private fun bookBookmarks(r: Request, b: Book) =
        JsonArray(session(r).account.bookmarks[b.sku]?.values?.sortedBy { it.createdAt }?.map { bookmarkJson(it, false) } ?: emptyList())

    private fun allBookmarks(r: Request) =
        JsonArray(session(r).account.bookmarks.values.flatMap { it.values }.sortedBy { it.createdAt }.map { bookmarkJson(it, true) })

    private fun putBookmark(r: Request, b: Book, id: String): Reply {
        val account = session(r).account
        val o = bodyObject(r)
        val track = track(b, o.required("trackSystemName"))
        val position = o.number("trackPositionInSeconds")
        if (position < 0 || position > track.seconds) throw HttpError(400, "trackPositionInSeconds is outside the track")
        val createdAt = o.str("createdAt")?.let { runCatching { Instant.parse(it).toString() }.getOrNull() ?: throw HttpError(400, "createdAt is not an instant") }
            ?: Instant.now().toString()
        val marks = account.bookmarks.getOrPut(b.sku) { LinkedHashMap() }
        val mark = marks[id]
        if (mark == null) {
            marks[id] = Bookmark(id, b.sku, track.name, position, createdAt, o.str("note") ?: "")
        } else {
            mark.trackSystemName = track.name
            mark.position = position
            mark.createdAt = createdAt
            mark.note = o.str("note") ?: mark.note
        }
        return ok(null)
    }

    private fun existingBookmark(account: Account, b: Book, id: String): Bookmark =
        account.bookmarks[b.sku]?.get(id) ?: throw HttpError(404, "No bookmark $id in ${b.sku}")

    private fun deleteBookmark(r: Request, b: Book, id: String): Reply {
        val account = session(r).account
        existingBookmark(account, b, id)
        account.bookmarks[b.sku]!!.remove(id)
        return ok(null)
    }

    private fun putNote(r: Request, b: Book, id: String): Reply {
        val account = session(r).account
        val mark = existingBookmark(account, b, id)
        mark.note = bodyObject(r).str("note") ?: throw HttpError(400, "note is required")
        return ok(null)
    }

    private fun setFinished(r: Request, b: Book): Reply {
        val entry = owned(session(r).account, b)
        val value = bodyObject(r).str("isFinished")?.toBooleanStrictOrNull() ?: throw HttpError(400, "isFinished must be true or false")
        entry.finished = value
        return ok(null)
    }

    // ---- account and library ----

    /** Each entry carries the fields of LibraryBookResponse and of LibraryBookDTO (sku, isFinished). */
    private fun library(r: Request): JsonArray {
        val account = session(r).account
        val now = System.currentTimeMillis()
        return JsonArray(account.library.values.map { entry ->
            val b = book(entry.sku)
            buildJsonObject {
                put("title", b.title)
                put("sku", b.sku)
                put("book_id", b.bookId)
                put("rental_length", null as Int?)
                put("rental_days_extended", null as Int?)
                put("rental_grace_period", null as Int?)
                put("expiration", null as String?)
                put("first_play", entry.firstPlay?.let { Dates.iso(it) })
                put("purchase_date", Dates.iso(entry.purchaseDate))
                put("image_url", imageUrl(r.base, "book", b.bookId))
                put("release_date", Dates.iso(b.releaseDate))
                put("downpour_url", webUrl(r.base, b))
                put("series", b.series)
                put("author", b.author)
                put("is_drm", b.isDrm)
                put("runtime", (b.runtimeSeconds / 60).toFloat())
                put("is_rental", false)
                put("is_downloadable", !b.isPreorder(now))
                put("is_ebook", false)
                put("isFinished", entry.finished)
            }
        })
    }

    /** PATCH account/library: returns (removes) the given skus; success tells whether every one was in the library. */
    private fun returnBooks(r: Request): JsonObject {
        val account = session(r).account
        val skus = bodyObject(r).array("skus").map { (it as? JsonPrimitive)?.content ?: throw HttpError(400, "skus must be strings") }
        var all = true
        for (sku in skus) {
            val b = catalog.book(sku)
            if (b == null || account.library.remove(b.sku) == null) all = false
            else {
                account.positions.remove(b.sku)
            }
        }
        return buildJsonObject { put("success", all) }
    }

    /** PATCH account: deletes the account and ends its sessions. */
    private fun deleteAccount(r: Request): JsonObject {
        val account = session(r).account
        account.deleted = true
        sessions.values.removeAll { it.account === account }
        return buildJsonObject { put("success", true) }
    }

    private fun libraries() = JsonArray(catalog.libraries.map { l ->
        buildJsonObject {
            put("id", l.id)
            put("library_name", l.name)
            put("status", l.status)
            put("required_fields", JsonArray(l.requiredFields.map { (name, display) ->
                buildJsonObject { put("field_name", name); put("display_name", display) }
            }))
        }
    })

    /** The app sends every part as a string except libraryData (a JSON array of fieldName/fieldValue). */
    private fun createAccount(r: Request): JsonObject {
        val o = bodyObject(r)
        val userName = o.required("userName").trim()
        val password = o.required("password")
        val first = o.required("firstName")
        val last = o.required("lastName")
        if (!userName.contains('@')) throw HttpError(400, "userName must be an email address")
        if (account(userName) != null) throw HttpError(409, "An account with this user name already exists")
        val libraryId = o.str("libraryId")?.let { it.toLongOrNull() ?: throw HttpError(400, "libraryId must be a number") }
        val data = o.array("libraryData").mapNotNull { it as? JsonObject }.associate { (it.str("fieldName") ?: "") to (it.str("fieldValue") ?: "") }
        if (libraryId != null) {
            val library = catalog.libraries.firstOrNull { it.id == libraryId } ?: throw HttpError(400, "No library $libraryId")
            for ((name, display) in library.requiredFields) {
                if (data[name].isNullOrBlank()) throw HttpError(400, "$display is required by ${library.name}")
            }
        }
        val account = newAccount(userName, password, first, last, libraryId, data, catalog.newAccountCredits)
        return buildJsonObject { put("id", account.id) }
    }

    private fun login(r: Request): JsonObject {
        val o = bodyObject(r)
        val account = account(o.required("userName").trim())
        if (account == null || account.password != o.required("password")) throw HttpError(400, "Incorrect user name or password")
        val session = Session(UUID.randomUUID().toString(), account, o.str("deviceId") ?: "", o.str("device") ?: "")
        sessions[session.id] = session
        return buildJsonObject {
            put("id", account.id)
            put("sessionId", session.id)
            put("credits", account.credits)
        }
    }

    private fun resetPassword(r: Request): JsonObject {
        val account = account(bodyObject(r).required("userName").trim()) ?: throw HttpError(404, "No account with this user name")
        account.passwordResets++
        return buildJsonObject { put("success", true) }
    }

    /** Borrows with credits (SkuPurchaseRequest: sku, title) or adds a title bought in the Play Store (sku, title, receipt). Answers as text. */
    private fun addToLibrary(r: Request, withCredits: Boolean): JsonObject {
        val account = session(r).account
        val o = bodyObject(r)
        val sku = o.str("sku") ?: (o.array("skus").firstOrNull() as? JsonPrimitive)?.content ?: throw HttpError(400, "sku is required")
        val b = book(sku)
        if (account.library.containsKey(b.sku)) throw HttpError(409, "${b.title} is already in your library")
        // A title bought in the Play Store comes with the purchase's receipt (its token and product).
        if (!withCredits && (o["receipt"] as? JsonObject)?.str("token").isNullOrEmpty()) throw HttpError(400, "A store receipt is required")
        if (withCredits) {
            if (account.credits < b.credits) throw HttpError(400, "Not enough credits: ${b.title} needs ${b.credits}, you have ${account.credits}")
            account.credits -= b.credits
        }
        account.library[b.sku] = LibraryEntry(b.sku, System.currentTimeMillis())
        account.wishlist.remove(b.sku)
        return buildJsonObject {
            put("success", true)
            put("sku", b.sku)
            put("credits", account.credits)
        }
    }

    private fun wishlist(r: Request): JsonArray {
        val account = session(r).account
        return JsonArray(account.wishlist.mapNotNull { catalog.book(it) }.map { b ->
            buildJsonObject {
                put("sku", b.sku)
                put("book_id", b.bookId)
                put("title", b.title)
                put("author", b.author)
                put("release_date", Dates.iso(b.releaseDate))
                put("image_url", imageUrl(r.base, "book", b.bookId))
            }
        })
    }

    // ---- listening time ----

    /** Takes a list of TimeReportData (duration in seconds); answers a TimeReportResponse with each event and its errors. */
    private fun durationEvents(r: Request): JsonObject {
        val account = session(r).account
        val list = body(r) as? JsonArray ?: throw HttpError(400, "The body must be a list of events")
        var accepted = 0
        val events = list.map { element ->
            val o = element as? JsonObject ?: throw HttpError(400, "Each event must be an object")
            val errors = ArrayList<String>()
            val b = (o.str("book_id")?.let { catalog.book(it) } ?: o.str("sku")?.let { catalog.book(it) })
            if (b == null) errors.add("Unknown book")
            val seconds = o.str("duration")?.toDoubleOrNull()
            if (seconds == null || seconds < 0) errors.add("duration must be a number of seconds, 0 or more")
            val createdAt = o.str("created_at")?.let { runCatching { Dates.parse(it) }.getOrNull() } ?: System.currentTimeMillis()
            val rowId = o.str("row_id")?.toLongOrNull() ?: -1
            if (errors.isEmpty()) {
                account.events.add(ListeningEvent(b!!, seconds!!, o.str("app_version") ?: "", o.str("app_platform") ?: "", createdAt, rowId))
                accepted++
            }
            buildJsonObject {
                put("book_id", b?.bookId ?: o.str("book_id") ?: "")
                put("sku", b?.sku ?: o.str("sku") ?: "")
                put("duration", seconds ?: 0.0)
                put("app_version", o.str("app_version") ?: "")
                put("app_platform", o.str("app_platform") ?: "")
                put("created_at", Dates.iso(createdAt))
                put("error", if (errors.isEmpty()) JsonNull else JsonArray(errors.map { JsonPrimitive(it) }))
                put("row_id", rowId)
                put("expires", null as String?)
            }
        }
        return buildJsonObject {
            put("next_checkin", Dates.iso(System.currentTimeMillis() + catalog.nextCheckinSeconds * 1000))
            put("result", buildJsonObject { put("Total", accepted) })
            put("events", JsonArray(events))
        }
    }

    /** Seconds per day for the last seven days (index 0 six days ago, index 6 today, UTC), from the posted events. */
    fun listeningStats(account: Account, base: String = ""): JsonObject {
        val today = Dates.day(System.currentTimeMillis())
        fun week(events: List<ListeningEvent>) = (6 downTo 0).map { back ->
            val day = today.minusDays(back.toLong())
            events.filter { Dates.day(it.createdAt) == day }.sumOf { it.seconds }
        }
        val totals = week(account.events)
        return buildJsonObject {
            put("totals", JsonArray(totals.map { JsonPrimitive(it) }))
            put("total_play_time_this_week", totals.sum())
            put("recently_played_books", JsonArray(account.events.groupBy { it.book }.entries
                .sortedByDescending { (_, events) -> events.maxOf { it.createdAt } }
                .map { (b, events) ->
                    buildJsonObject {
                        put("book_id", b.bookId)
                        put("total_play_time", events.sumOf { it.seconds })
                        put("totals", JsonArray(week(events).map { JsonPrimitive(it) }))
                        put("image_url", imageUrl(base, "book", b.bookId))
                        put("last_played", Dates.iso(events.maxOf { it.createdAt }))
                        put("title", b.title)
                    }
                }))
        }
    }

    private fun appVersion(r: Request): JsonObject {
        val o = bodyObject(r)
        val build = o.str("buildNumber")?.toLongOrNull() ?: throw HttpError(400, "buildNumber must be a number")
        val platform = o.required("platform")
        val versions = appVersions[platform] ?: throw HttpError(400, "Unknown platform $platform")
        return buildJsonObject {
            when {
                build < versions.minimumBuild -> {
                    put("title", "Update required")
                    put("message", "Version ${o.str("buildVersion") ?: build} is no longer supported. Please update to ${versions.latestVersion}.")
                    put("forceUpdate", true)
                }
                build < versions.latestBuild -> {
                    put("title", "Update available")
                    put("message", "Version ${versions.latestVersion} is available.")
                    put("forceUpdate", false)
                }
                else -> put("forceUpdate", false)
            }
        }
    }

    // ---- images and web pages ----

    private fun image(kind: String, file: String): Reply {
        val id = file.removeSuffix(".png")
        val known = when (kind) {
            "book" -> catalog.book(id) != null
            "person" -> id.toLongOrNull()?.let { catalog.persons[it] } != null
            "category" -> catalog.category(id) != null
            else -> false
        }
        if (!known || !file.endsWith(".png")) throw HttpError(404, "No image $kind/$file")
        return Reply.Bytes(200, "image/png", Media.png("$kind/$id"))
    }

    private fun html(title: String, paragraphs: List<String>): Reply {
        fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        val text = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${esc(title)}</title></head><body><h1>${esc(title)}</h1>" +
            paragraphs.joinToString("") { "<p>${esc(it)}</p>" } + "</body></html>"
        return Reply.Bytes(200, "text/html; charset=utf-8", text.toByteArray())
    }

    private fun webPage(r: Request, name: String): Reply {
        val page = catalog.pages.getValue(name)
        val store = r.header("X-API-STORE-CODE")
        return html(page.title, page.paragraphs + listOfNotNull(store?.let { "Store: $it" }))
    }

    private fun webBook(b: Book): Reply = html(b.title, listOf("By ${b.author}, read by ${b.narrator}.", b.description))
}
