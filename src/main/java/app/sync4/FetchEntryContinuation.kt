package app.sync4

import app.user.UserId

/**
 * Returns whatever settings.getUserSkus yields for this user, typed Any? for callers.
 */
internal suspend fun SyncRepository.fetchEntry(entry: UserId): Any? =
    settings.getUserSkus(entry)
