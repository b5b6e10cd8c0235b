package effects

// A store thunk (run by StoreMiddleware with the state, dispatch, database, ApiClient, map and Koin) and its dispatch.
typealias Effect = app.analytics.sync.ExtendedMiddleware
typealias Dispatch = app.analytics.sync.LoadDataContinuation2
