package store

typealias StateSubscriber = StateListener<Any>

typealias Store = AppStore
typealias StateObserver<S> = StateListener<S>

/** A store category with its loaded page of books (the browse category grid). */
typealias StoreCategory = app.audiobook.StoreCategoryDao
