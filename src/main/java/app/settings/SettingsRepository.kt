package app.settings

import app.user.UserId

/** A user's settings, read inside a database transaction (WorkRequestRepository implements it). */
interface SettingsRepository {
    suspend fun loadRequest(userId: UserId): UserSettings

    /** Rewrites [userId]'s settings with [block]'s copy, inside a write transaction; an unknown user is left alone. */
    suspend fun updateRequest(userId: UserId, block: (UserSettings) -> UserSettings)
}
