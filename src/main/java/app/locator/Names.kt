/*
 * Names the Koin container ServiceLocator for code in this package.
 */
package app.locator

typealias ServiceLocator = org.koin.core.Koin
