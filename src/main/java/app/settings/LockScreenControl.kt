package app.settings

/**
 * What the lock-screen (media notification) button does: skip back or add a bookmark. Stored in
 * the User table by ordinal.
 */
enum class LockScreenControl { SKIP_BACK, BOOKMARK }
