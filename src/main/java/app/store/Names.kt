package app.store

typealias AppStore = store.AppStore
typealias AppStoreBus = store.AppStore
