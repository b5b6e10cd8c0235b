/*
 * Two names for Koin's one container type; both mean Koin itself.
 */
package di

typealias DependencyContainer = org.koin.core.Koin
typealias ServiceLocator = org.koin.core.Koin
