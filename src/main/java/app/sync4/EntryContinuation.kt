/*
 * Loads a user's items by delegating straight to the repository dispatcher.
 */
package app.sync4

import app.user.UserId

internal suspend fun SyncRepository.loadEntry(entry: UserId): Any? =
    dispatcher.loadItems(entry)
