package app.rate

/** The rate-app persistence under the names its implementation and the Koin definitions use. */
typealias RateAppDataStore = RateAppPersistence
typealias RateConfig = RateAppPersistence
