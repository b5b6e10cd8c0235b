/*
 * AppStore and AppStoreBus both name the same store type, and StoreScope names the store's
 * subscription over AppState.
 */
package app.store

typealias AppStore = store.AppStore
typealias AppStoreBus = store.AppStore
typealias StoreScope = store.Subscription<app.state2.AppState>
