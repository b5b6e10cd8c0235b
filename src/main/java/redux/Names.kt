/*
 * Makes store.StateListener available under the redux package name.
 */
package redux

typealias StateListener<S> = store.StateListener<S>
