package billing

typealias LogDispatcher = app.analytics.sync.LoadDataContinuation

/** The store screens' name for a one-book credit purchase. */
typealias BookPurchase = BookPurchaseAction
