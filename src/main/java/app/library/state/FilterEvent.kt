package app.library.state

/**
 * The library's tabs (UserLibraryState.activeSection): every owned title, the audiobooks or the
 * ebooks. Unlimited opens on ALL, the other plans on AUDIOBOOKS. [title] is the tab's label.
 */
enum class FilterEvent(val title: String) {
    ALL("All"),
    AUDIOBOOKS("Audiobooks"),
    EBOOKS("Ebooks"),
}
