package filter

/**
 * The library's progress filter. Stored by ordinal (the User row, the settings decoder falls back
 * to [ALL]). [NOT_STARTED] is applied by the library query itself (resumeDate ISNULL).
 */
enum class ProgressFilter(val displayName: String) {
    ALL("All"),
    FINISHED("Finished"),
    UNFINISHED("Unfinished"),
    NOT_STARTED("Not Started"),
}
