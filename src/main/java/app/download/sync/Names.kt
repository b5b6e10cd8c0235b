package app.download.sync

/** DownloadRepository's 7th argument: the platform object app.di.startKoin registers (BSAApplication's ConfigurationProvider). */
typealias Preferences = com.dorvevia.ui.Preferences
