package app.analytics.sync

import app.action.Action

/** The store's dispatch as a thunk receives it: each action goes back through the whole chain. */
typealias LoadDataContinuation = (Action) -> Unit
typealias LoadDataContinuation2 = (Action) -> Unit
