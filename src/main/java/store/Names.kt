package store

typealias StateSubscriber = StateListener<Any>

typealias Store = AppStore
typealias StateObserver<S> = StateListener<S>
