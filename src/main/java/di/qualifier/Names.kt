/*
 * NamedQualifier is Koin's StringQualifier, a qualifier keyed by a string.
 */
package di.qualifier

typealias NamedQualifier = org.koin.core.qualifier.StringQualifier
