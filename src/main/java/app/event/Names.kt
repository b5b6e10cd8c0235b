package app.event

/** The page sync's trigger on reconnect (PurchaseFeatureSpec): ConnectivityMonitor posts it on a disconnected-to-connected change. */
typealias ChangeEvent = app.connectivity.ConnectedEvent
