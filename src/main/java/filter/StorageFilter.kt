package filter

/** The library's storage filter: every book, downloaded books only, or books not downloaded. Stored by ordinal. */
enum class StorageFilter {
    ALL,
    DOWNLOADED,
    NOT_DOWNLOADED,
}
