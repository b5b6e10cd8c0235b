package purchase

// The download and purchase event handlers under the names the Koin factories
// (kotlinx/serialization/n_2.kt 21-27) build them by, matched by constructor shape.
typealias DownloadHandler = app.billing.BookAccessHandler
typealias DownloadSettingsHandler = app.billing.ConsumptionHandler
typealias DownloadTransactionHandler = app.billing.ProductFetchHandler
typealias RequestDownloadHandler = app.billing.PurchaseSyncHandler
internal typealias PurchaseProcessor = app.billing.DownloadManager
typealias PurchaseQueryHandler = app.billing.PurchaseFeatureSpec

/** The search screen's name for a one-book credit purchase. */
typealias BookPurchase = billing.BookPurchaseAction
