package app.settings

import app.user.UserId

/** A user's settings, read inside a database transaction (WorkRequestRepository implements it). */
interface SettingsRepository {
    suspend fun loadRequest(userId: UserId): UserSettings
}
