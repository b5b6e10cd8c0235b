/*
 * ServiceLocator here is a Koin Scope, not the container.
 */
package locator

typealias ServiceLocator = org.koin.core.scope.Scope
