package com.dorvevia

/**
 * Sign-in (AccountSession, SessionSetupJob) gets the session holder under this name from the
 * store's extras ("SETTINGS_MANAGER"): preferences, the appApiKey reference and the event bus.
 */
typealias SessionManager = app.di.StoreHolder
