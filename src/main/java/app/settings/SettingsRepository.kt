package app.settings

import app.core.SwitchFunction
import app.user.UserId

/** A user's settings, read and changed inside a database transaction (WorkRequestRepository). */
interface SettingsRepository {
    suspend fun loadRequest(userId: UserId): UserSettings

    suspend fun updateRequest(userId: UserId, block: SwitchFunction)
}
