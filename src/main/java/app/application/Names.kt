/*
 * Gives Koin's KoinApplication the name ServiceContainer in this package.
 */
package app.application

typealias ServiceContainer = org.koin.core.KoinApplication
