package billing

typealias LogDispatcher = app.analytics.sync.LoadDataContinuation

/** The store screens' name for a one-book credit purchase. */
typealias BookPurchase = BookPurchaseAction

/** A thunk's message for the app's message handler (an alert, an error): the ErrorInfo as a StateSource action. */
typealias SideEffect = FailureResult
