package app.settings

/** The event handlers name the settings repository ReceiptValidator. */
typealias ReceiptValidator = SettingsRepository
