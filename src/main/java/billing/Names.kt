package billing

typealias LogDispatcher = app.analytics.sync.LoadDataContinuation
