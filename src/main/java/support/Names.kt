/*
 * Environment is another name for the Koin container type.
 */
package support

typealias Environment = org.koin.core.Koin
