package app.platform

/** The platform the app runs on, as the configuration names it. */
typealias OsPlatform = app.configuration.Platform
