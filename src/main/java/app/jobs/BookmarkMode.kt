package app.jobs

/**
 * What a tap on a bookmark does in the list: in MultiSelect it toggles the bookmark's selection,
 * in Play it plays from the bookmark. BookmarkManageViewModel branches on the ordinal, so the
 * order matters.
 */
enum class BookmarkMode { MultiSelect, Play }
