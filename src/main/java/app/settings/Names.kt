package app.settings

/** The event handlers name the settings repository ReceiptValidator. */
typealias ReceiptValidator = SettingsRepository

/**
 * The one singleton of the view-model group (di2 ModuleDefinition 0, ModuleDefinitions 22, no
 * arguments): the bookmark row converter that the bookmark view models take.
 */
typealias SettingsStore = app.selection.BookmarkConverter
