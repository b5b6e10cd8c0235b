package com.dorvevia.ui.navigation

import actions.SyncSettings
import store.AppStore

/**
 * Syncs the settings when the settings screen is opened
 */
suspend fun runSettingsSyncEffect(
    store: AppStore
) {
    // Dispatched once per start of the caller's effect.
    store.dispatch(SyncSettings(6))
}
