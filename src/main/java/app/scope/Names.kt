/*
 * Names Koin's Scope DependencyScope; both names denote one type, so they are interchangeable.
 */
package app.scope

typealias DependencyScope = org.koin.core.scope.Scope
