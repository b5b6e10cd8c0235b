/*
 * Gives the Koin container the local name ServiceLocator here.
 */
package hr

typealias ServiceLocator = org.koin.core.Koin
