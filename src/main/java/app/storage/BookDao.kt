/*
 * Reads and writes the Book table for each user's library through the SQL driver. Columns that are
 * not plain strings, numbers or booleans go through an adapter from database on the way in, and
 * bookRow decodes them on the way out. Each write runs one statement, suspends until the driver
 * finishes it, then calls notifyQueries with the "Book" key. Every read query here is built on
 * that same key, so their listeners hear of each change. A row is addressed either by its id or by
 * the pair of userId and sku, and different users can each hold a row for the same sku.
 */
package app.storage

import app.cash.sqldelight.Query
import com.soywiz.klock.DateTime
import app.database.Book
import app.database.BookAdapter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.exec.SqlDriver
import app.playback2.PlayTime
import time.Date2

/**
 * TransacterImpl supplies driver and notifyQueries. database holds the column adapters that the
 * writes and bookRow use, so an adapter's encode and its decode must agree on the stored form:
 * Long for runtime, String for the dates, Double for ebookProgress.
 */
class BookDao(
    driver: SqlDriver,
    @JvmField val database: BookAdapter,
) : TransacterImpl(driver) {

    /**
     * Emits one string per row for the user; the mapper reads the first column and throws through
     * !! if it is NULL.
     */
    fun observeBooksByUser(
        userId: String,
    ) = BookUserQueries(driver, userId, { cursor: SqlCursor -> cursor.getString(0)!! }, 0)

    /** The user's series, each with how many of the user's books it holds (Book.sq:seriesNames). */
    fun seriesNames(userId: String) =
        BookUserQueries(driver, userId, { cursor: SqlCursor -> SeriesNames(cursor.getLong(1)!!, cursor.getString(0)!!) }, 4)

    /**
     * Writes a whole row with INSERT OR REPLACE. A row that clashes on a unique key is deleted and
     * this one stored instead, so a column not listed here, such as totalDurationToTrackPosition,
     * gets its default rather than the old row's value.
     */
    suspend fun insertBook(
        id: Long?,
        sku: String,
        bookId: String,
        title: String,
        subtitle: String?,
        runtime: PlayTime,
        webUrl: String,
        imageUrl: String,
        series: String?,
        numberInSeries: Int?,
        provider: String?,
        author: String,
        narrator: String,
        description: String,
        category: String?,
        hasDrm: Boolean,
        purchaseDate: Double,
        sampleUrl: String?,
        releaseDate: Date2,
        resumeTrackSystemName: String?,
        isEbook: Boolean,
        resumeEbookPosition: String?,
        ebookProgress: Float,
        resumeTrackPosition: PlayTime,
        resumeDate: Date2,
        abridgement: String?,
        imprint: String?,
        userId: String,
    ) {
        // Twenty-eight placeholders, one per listed column. BookInsertBinder receives the values
        // in column order, with the dao passed between subtitle and runtime.
        driver.execute(
            -87567518,
            "INSERT OR REPLACE INTO Book (id, sku, bookId, title, subtitle, runtime, webUrl, imageUrl, series, numberInSeries, provider, author, narrator, description, category, hasDrm, purchaseDate,  sampleUrl,  releaseDate,  resumeTrackSystemName, isEbook, resumeEbookPosition, ebookProgress, resumeTrackPosition, resumeDate,  abridgement, imprint, userId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            28,
            BookInsertBinder(
                id,
                sku,
                bookId,
                title,
                subtitle,
                this,
                runtime,
                webUrl,
                imageUrl,
                series,
                numberInSeries,
                provider,
                author,
                narrator,
                description,
                category,
                hasDrm,
                purchaseDate,
                sampleUrl,
                releaseDate,
                resumeTrackSystemName,
                isEbook,
                resumeEbookPosition,
                ebookProgress,
                resumeTrackPosition,
                resumeDate,
                abridgement,
                imprint,
                userId
            )
        ).await()
        // Emitting "Book" reaches every query built on that key, such as fetchById and
        // fetchAllWithFilters.
        notifyQueries(-87567518) { emit -> emit("Book") }
    }

    /**
     * The first argument is the new owner and the second the old, matching the placeholder order:
     * moveBooksToUser("b", "a") moves every row of user a to user b.
     */
    suspend fun moveBooksToUser(
        userId: String,
        userId_: String,
    ) {
        driver.execute(-896565672, "UPDATE Book SET userId = ? WHERE userId = ?", 2, { bindString(0, userId); bindString(1, userId_) })
            .await()
        notifyQueries(-896565672) { emit -> emit("Book") }
    }

    /**
     * Saves playback progress on the row with this id. Unlike updateResumePosition, it writes
     * totalDurationToTrackPosition and leaves resumeEbookPosition as stored.
     */
    suspend fun updateTrackPosition(
        resumeTrackSystemName: String,
        resumeTrackPosition: PlayTime,
        resumeDate: Date2,
        totalDurationToTrackPosition: PlayTime,
        id: Long,
    ) {
        // Five placeholders: four SET values then the id. The binder call has the same shape as in
        // updateResumePosition and differs only in the fifth value and the trailing 1 here against
        // 0 there.
        driver.execute(
            -1311639253,
            "UPDATE Book SET resumeTrackSystemName = ?, resumeTrackPosition = ?, resumeDate = ?, totalDurationToTrackPosition = ? WHERE id = ?",
            5,
            PurchaseStatementBinder(
                resumeTrackSystemName,
                this,
                resumeTrackPosition,
                resumeDate,
                totalDurationToTrackPosition,
                id,
                1
            )
        ).await()
        notifyQueries(-1311639253) { emit -> emit("Book") }
    }

    /**
     * Saves the audio and the ebook resume points together with resumeDate, keyed by row id. An id
     * with no row changes nothing and raises no error.
     */
    suspend fun updateResumePosition(
        resumeTrackSystemName: String,
        resumeTrackPosition: PlayTime,
        resumeDate: Date2,
        resumeEbookPosition: String,
        id: Long,
    ) {
        driver.execute(
            -2027835671,
            "UPDATE Book SET resumeTrackSystemName = ?, resumeTrackPosition = ?, resumeDate = ?, resumeEbookPosition = ? WHERE id = ?",
            5,
            PurchaseStatementBinder(
                resumeTrackSystemName,
                this,
                resumeTrackPosition,
                resumeDate,
                resumeEbookPosition,
                id,
                0
            )
        ).await()
        notifyQueries(-2027835671) { emit -> emit("Book") }
    }

    /**
     * Removes the listed skus for one user only; rows for the same skus held by other users stay.
     */
    suspend fun deleteBooks(
        skus: Collection<String>,
        userId: String,
    ) {
        // One placeholder per sku in the IN clause
        val sql = "DELETE FROM Book WHERE sku IN " + createArguments(skus.size) + " AND userId = ?"
        // Binds the skus in iteration order at indices 0 to n-1 and userId at n. For three skus:
        // indices 0, 1 and 2, userId at 3, four parameters in all. No statement identifier is
        // passed, since the SQL text changes with skus.size.
        driver.execute(null, sql, skus.size + 1, { skus.forEachIndexed { index, sku -> bindString(index, sku) }; bindString(skus.size, userId) }).await()
        notifyQueries(-1315947924) { emit -> emit("Book") }
    }

    /**
     * Stores a book of the user's library as the server lists it (GET account/library); the texts the row keeps empty come with its about page.
     * A row the user already has stays as it is: two library loads at once (a refresh while another runs) both find the book new.
     */
    suspend fun insertForUser(userId: String, book: app.model.LibraryBookResponse) {
        // Thirteen columns. subtitle, description, narrator and the other about fields are left
        // out here, and updateBookAbout later writes them on the row's id.
        driver.execute(
            null,
            "INSERT OR IGNORE INTO Book (sku, bookId, title, runtime, webUrl, imageUrl, series, author, hasDrm, purchaseDate, releaseDate, isEbook, userId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            13,
            {
                bindString(0, book.sku); bindString(1, book.bookId); bindString(2, book.title)
                // runtime is stored as the Long from runtimeAdapter. That is the form bookRow
                // decodes from column 5 and the form fetchAllWithFilters compares with BETWEEN.
                // webUrl takes the string form of downpourUrl.
                bindLong(3, database.runtimeAdapter.encode(book.runtime) as Long); bindString(4, book.downpourUrl.toString())
                bindString(5, book.imageUrl.url); bindString(6, book.series); bindString(7, book.author); bindBoolean(8, book.isDrm)
                // purchaseDate is stored as the String its adapter yields, the form bookRow
                // decodes from column 16.
                bindString(9, database.purchaseDateAdapter.encode(book.purchaseDate) as String)
                // A missing releaseDate binds NULL, which matches the nullable decode in bookRow.
                bindString(10, book.releaseDate?.let { database.releaseDateAdapter.encode(it) as String })
                // isEbook decides whether existsBySkuAndUserId sees the row, since that query only
                // matches isEbook = 0.
                bindBoolean(11, book.isEbook); bindString(12, userId)
            },
        ).await()
        notifyQueries(-87567518) { emit -> emit("Book") }
    }

    /** Removes the book [sku] from the user's library (it is no longer on the server's list). */
    suspend fun deleteForUser(userId: String, sku: String) {
        // Affects only the rows of this user and sku; another user's row for the same sku is kept.
        driver.execute(null, "DELETE FROM Book WHERE userId = ? AND sku = ?", 2, { bindString(0, userId); bindString(1, sku) }).await()
        notifyQueries(-1315947924) { emit -> emit("Book") }
    }

    /**
     * Rewrites, on the row found by userId and sku, a subset of the fields insertForUser stores.
     * Resume state and the about texts are left as they are.
     */
    suspend fun updateBookMetadata(
        runtime: PlayTime,
        author: String,
        series: String?,
        hasDrm: Boolean,
        releaseDate: Date2?,
        imageUrl: String,
        userId: String,
        sku: String
    ) {
        // Eight placeholders. The binder takes the dao first, then the six SET values in order,
        // then userId and sku for the WHERE clause.
        driver.execute(
            1751104411,
            "UPDATE Book SET runtime = ?, author = ?, series = ?, hasDrm = ?, releaseDate = ?, imageUrl = ? WHERE userId = ? AND sku = ?",
            8,
            BookUpdateBinder(
                this,
                runtime,
                author,
                series,
                hasDrm,
                releaseDate,
                imageUrl,
                userId,
                sku
            )
        ).await()
        notifyQueries(1751104411) { emit -> emit("Book") }
    }

    /** Stores the about details fetched for a book (BookAboutFetcher) on its row. */
    suspend fun updateBookAbout(
        id: Long,
        subtitle: String?,
        imprint: String?,
        category: String?,
        description: String,
        narrator: String,
        provider: String?,
        sampleUrl: String?,
        abridgement: String?,
        numberInSeries: Int?,
    ) {
        // Ten placeholders: the nine SET values in order, then the id at index 9.
        driver.execute(
            null,
            "UPDATE Book SET subtitle = ?, imprint = ?, category = ?, description = ?, narrator = ?, provider = ?, sampleUrl = ?, abridgement = ?, numberInSeries = ? WHERE id = ?",
            10,
            {
                bindString(0, subtitle); bindString(1, imprint); bindString(2, category); bindString(3, description)
                bindString(4, narrator); bindString(5, provider); bindString(6, sampleUrl); bindString(7, abridgement)
                // numberInSeries goes through its adapter only when present. Null binds NULL,
                // which bookRow reads back as null.
                bindLong(8, numberInSeries?.let { database.numberInSeriesAdapter.encode(it) as Long }); bindLong(9, id)
            },
        ).await()
        notifyQueries(1020616099) { emit -> emit("Book") }
    }

    /** One Book row in the select order of the Book queries, decoded through the table's adapters. */
    private fun bookRow(cursor: SqlCursor): Book = Book(
        cursor.getLong(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3)!!,
        cursor.getString(4),
        database.runtimeAdapter.decode(cursor.getLong(5)!!) as PlayTime,
        cursor.getString(6),
        cursor.getString(7)!!,
        cursor.getString(8),
        cursor.getLong(9)?.let { database.numberInSeriesAdapter.decode(it) as Int },
        cursor.getString(10),
        cursor.getString(11)!!,
        cursor.getString(12)!!,
        cursor.getString(13)!!,
        cursor.getString(14),
        cursor.getBoolean(15)!!,
        (database.purchaseDateAdapter.decode(cursor.getString(16)!!) as DateTime).unixMillis,
        cursor.getString(17),
        cursor.getString(18)?.let { database.releaseDateAdapter.decode(it) as DateTime },
        cursor.getString(19),
        database.resumeTrackPositionAdapter.decode(cursor.getLong(20)!!) as PlayTime,
        database.totalDurationToTrackPositionAdapter.decode(cursor.getLong(21)!!) as PlayTime,
        cursor.getString(22)?.let { database.resumeDateAdapter.decode(it) as DateTime },
        cursor.getString(23),
        cursor.getString(24),
        cursor.getString(25)!!,
        cursor.getString(26),
        database.ebookProgressAdapter.decode(cursor.getDouble(27)!!) as Float,
        cursor.getBoolean(28)!!,
    )

    /**
     * Every Book select lists the same 29 columns in the order bookRow reads them. Adding or
     * moving a column means changing all of these strings and bookRow together.
     */
    fun fetchById(id: Long): Query<Book> = TableQuery(
        driver, -1826078836, arrayOf("Book"), "Book.sq:fetchById",
        "SELECT Book.id, Book.sku, Book.bookId, Book.title, Book.subtitle, Book.runtime, Book.webUrl, Book.imageUrl, Book.series, Book.numberInSeries, Book.provider, Book.author, Book.narrator, Book.description, Book.category, Book.hasDrm, Book.purchaseDate, Book.sampleUrl, Book.releaseDate, Book.resumeTrackSystemName, Book.resumeTrackPosition, Book.totalDurationToTrackPosition, Book.resumeDate, Book.abridgement, Book.imprint, Book.userId, Book.resumeEbookPosition, Book.ebookProgress, Book.isEbook FROM Book WHERE id = ?",
        1, { bindLong(0, id) }, ::bookRow,
    )

    /**
     * Unlike fetchBySku, this matches only the rows of one user.
     */
    fun fetchByBookSKU(sku: String, userId: String): Query<Book> = TableQuery(
        driver, 1020616099, arrayOf("Book"), "Book.sq:fetchByBookSKU",
        "SELECT Book.id, Book.sku, Book.bookId, Book.title, Book.subtitle, Book.runtime, Book.webUrl, Book.imageUrl, Book.series, Book.numberInSeries, Book.provider, Book.author, Book.narrator, Book.description, Book.category, Book.hasDrm, Book.purchaseDate, Book.sampleUrl, Book.releaseDate, Book.resumeTrackSystemName, Book.resumeTrackPosition, Book.totalDurationToTrackPosition, Book.resumeDate, Book.abridgement, Book.imprint, Book.userId, Book.resumeEbookPosition, Book.ebookProgress, Book.isEbook FROM Book WHERE sku = ? AND userId = ?",
        2, { bindString(0, sku); bindString(1, userId) }, ::bookRow,
    )

    /** The stored rows of the book [productId] (one per user holding it); RequestSource.getBookBySku reads the first. */
    fun fetchBySku(productId: String): Query<Book> = TableQuery(
        driver, null, arrayOf("Book"), "Book.sq:fetchBySku",
        "SELECT Book.id, Book.sku, Book.bookId, Book.title, Book.subtitle, Book.runtime, Book.webUrl, Book.imageUrl, Book.series, Book.numberInSeries, Book.provider, Book.author, Book.narrator, Book.description, Book.category, Book.hasDrm, Book.purchaseDate, Book.sampleUrl, Book.releaseDate, Book.resumeTrackSystemName, Book.resumeTrackPosition, Book.totalDurationToTrackPosition, Book.resumeDate, Book.abridgement, Book.imprint, Book.userId, Book.resumeEbookPosition, Book.ebookProgress, Book.isEbook FROM Book WHERE sku = ?",
        1, { bindString(0, productId) }, ::bookRow,
    )

    /**
     * Returns all of a user's rows, ebooks included. There is no ORDER BY, so SQLite decides the
     * row order.
     */
    fun getAllBooksByUserId(userId: String): Query<Book> = TableQuery(
        driver, 641634172, arrayOf("Book"), "Book.sq:getAllBooksByUserId",
        "SELECT Book.id, Book.sku, Book.bookId, Book.title, Book.subtitle, Book.runtime, Book.webUrl, Book.imageUrl, Book.series, Book.numberInSeries, Book.provider, Book.author, Book.narrator, Book.description, Book.category, Book.hasDrm, Book.purchaseDate, Book.sampleUrl, Book.releaseDate, Book.resumeTrackSystemName, Book.resumeTrackPosition, Book.totalDurationToTrackPosition, Book.resumeDate, Book.abridgement, Book.imprint, Book.userId, Book.resumeEbookPosition, Book.ebookProgress, Book.isEbook FROM Book WHERE userId = ?",
        1, { bindString(0, userId) }, ::bookRow,
    )

    /** A row (the constant 1) when the user holds the audiobook (not the ebook) of that sku. */
    fun existsBySkuAndUserId(sku: String, userId: String): Query<Long> = TableQuery(
        driver, 617229811, arrayOf("Book"), "Book.sq:existsBySkuAndUserId",
        "SELECT 1 FROM Book WHERE sku = ? AND userId = ? AND isEbook = 0 LIMIT 1",
        2, { bindString(0, sku); bindString(1, userId) }, { cursor -> cursor.getLong(0)!! },
    )

    /**
     * The user's library rows with the library filters, the active book first, then by [sort]
     * ('recent', 'purchase_date', 'title', 'author', 'runtime'); ascending or descending. A null
     * filter value switches its condition off; [series] null matches books without a series.
     */
    fun fetchAllWithFilters(
        userId: String,
        series: String?,
        onlyUnresumed: Boolean,
        runtimeMin: PlayTime?,
        runtimeMax: PlayTime?,
        search: String?,
        activeBookId: Long,
        sort: String,
        ascending: Boolean,
    ): Query<Book> = TableQuery(
        driver, null, arrayOf("Book"),
        if (ascending) "Book.sq:fetchAllAscendingWithFilters" else "Book.sq:fetchAllDescendingWithFilters",
        (if (ascending) "\n    |SELECT Book.id, Book.sku, Book.bookId, Book.title, Book.subtitle, Book.runtime, Book.webUrl, Book.imageUrl, Book.series, Book.numberInSeries, Book.provider, Book.author, Book.narrator, Book.description, Book.category, Book.hasDrm, Book.purchaseDate, Book.sampleUrl, Book.releaseDate, Book.resumeTrackSystemName, Book.resumeTrackPosition, Book.totalDurationToTrackPosition, Book.resumeDate, Book.abridgement, Book.imprint, Book.userId, Book.resumeEbookPosition, Book.ebookProgress, Book.isEbook FROM Book\n    |    WHERE\n    |        userId = ?\n    |        AND CASE WHEN ? IS NOT NULL THEN series " + (if (series == null) "IS" else "=") + " ? ELSE 1 END\n    |        AND CASE WHEN ? THEN resumeDate ISNULL ELSE 1 END\n    |        AND CASE WHEN ? IS NOT NULL AND ? IS NOT NULL THEN runtime BETWEEN ? AND ? ELSE 1 END\n    |        AND CASE WHEN ? IS NOT NULL THEN (title LIKE ? OR author LIKE ? OR narrator LIKE ? OR subtitle LIKE ?) ELSE 1 END\n    |    ORDER BY\n    |        CASE WHEN id = ? THEN -1 END DESC, -- this allows us to bring our active book to the top of the list regardless of the sort order of the rest of the system\n    |        CASE\n    |           WHEN ? = 'recent' THEN\n    |            CASE\n    |                WHEN resumeDate IS NOT NULL AND resumeDate < purchaseDate THEN resumeDate\n    |                ELSE purchaseDate\n    |            END\n    |            WHEN ? = 'purchase_date' THEN purchaseDate\n    |            WHEN ? = 'title' THEN title\n    |            WHEN ? = 'author' THEN author\n    |            WHEN ? = 'runtime' THEN runtime\n    |            ELSE purchaseDate END\n    |            ASC\n    " else "\n    |SELECT Book.id, Book.sku, Book.bookId, Book.title, Book.subtitle, Book.runtime, Book.webUrl, Book.imageUrl, Book.series, Book.numberInSeries, Book.provider, Book.author, Book.narrator, Book.description, Book.category, Book.hasDrm, Book.purchaseDate, Book.sampleUrl, Book.releaseDate, Book.resumeTrackSystemName, Book.resumeTrackPosition, Book.totalDurationToTrackPosition, Book.resumeDate, Book.abridgement, Book.imprint, Book.userId, Book.resumeEbookPosition, Book.ebookProgress, Book.isEbook FROM Book\n    |    WHERE\n    |        userId = ?\n    |        AND CASE WHEN ? IS NOT NULL THEN series " + (if (series == null) "IS" else "=") + " ? ELSE 1 END\n    |        AND CASE WHEN ? THEN resumeDate ISNULL ELSE 1 END\n    |        AND CASE WHEN ? IS NOT NULL AND ? IS NOT NULL THEN runtime BETWEEN ? AND ? ELSE 1 END\n    |        AND CASE WHEN ? IS NOT NULL THEN (title LIKE ? OR author LIKE ? OR narrator LIKE ? OR subtitle LIKE ?) ELSE 1 END\n    |    ORDER BY\n    |        CASE WHEN id = ? THEN -1 END DESC, -- this allows us to bring our active book to the top of the list regardless of the sort order of the rest of the system\n    |        CASE\n    |            WHEN ? = 'recent' THEN\n    |                CASE\n    |                    WHEN resumeDate IS NOT NULL AND resumeDate > purchaseDate THEN resumeDate\n    |                    ELSE purchaseDate\n    |                END\n    |            WHEN ? = 'purchase_date' THEN purchaseDate\n    |            WHEN ? = 'title' THEN title\n    |            WHEN ? = 'author' THEN author\n    |            WHEN ? = 'runtime' THEN runtime\n    |            ELSE purchaseDate\n    |        END DESC\n    ").trimMargin(),
        19,
        {
            // Values bind in placeholder order from top to bottom, 19 in all: userId, the series
            // test and value, the unresumed flag, the runtime pair twice, search five times, the
            // active id, then sort five times.
            bindString(0, userId)
            // Index 1 is the IS NOT NULL test and index 2 the compared value. Whether the SQL uses
            // IS or = was fixed from series when the string was built.
            bindString(1, series)
            bindString(2, series)
            // The boolean is the CASE test itself: true keeps only rows whose resumeDate is NULL,
            // and false lets every row through.
            bindBoolean(3, onlyUnresumed)
            // The bounds are encoded with the runtimeAdapter used for stored runtimes, so BETWEEN
            // compares values of the same form. The range is inclusive and applies only when both
            // ends are given, so a lone min or max filters nothing.
            val min = runtimeMin?.let { database.runtimeAdapter.encode(it) as Long }
            val max = runtimeMax?.let { database.runtimeAdapter.encode(it) as Long }
            bindLong(4, min)
            bindLong(5, max)
            // Indices 4 and 5 feed the null tests, and 6 and 7 the BETWEEN operands.
            bindLong(6, min)
            bindLong(7, max)
            // Index 8 is the null test, and 9 to 12 are the patterns for title, author, narrator
            // and subtitle. The search text is bound unchanged, so any LIKE wildcards must already
            // be in it.
            for (index in 8..12) bindString(index, search)
            // In the first ORDER BY term, the active row gets -1 and every other row NULL. SQLite
            // sorts NULLs last under DESC, so with activeBookId 7, row 7 comes first and the rest
            // follow the chosen sort.
            bindLong(13, activeBookId)
            // Each WHEN compares the same sort string, and an unknown value falls to the ELSE and
            // sorts by purchaseDate.
            for (index in 14..18) bindString(index, sort)
        },
        ::bookRow,
    )
}
