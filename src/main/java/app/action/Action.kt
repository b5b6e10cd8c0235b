package app.action

/**
 * What screens and middlewares dispatch to the app's store: results, failures, requests. Each
 * action carries its own data; the store's reducers and middlewares tell them apart by class.
 */
interface Action
