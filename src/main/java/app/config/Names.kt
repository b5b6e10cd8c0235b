package app.config

/** The second type Koin serves the bookmark row converter under (di2 ModuleDefinition group 0). */
typealias AppConfig = app.selection.BookmarkConverter
