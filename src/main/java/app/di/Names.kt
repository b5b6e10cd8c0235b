/*
 * Gives Koin's Scope and Koin classes local alias names used elsewhere.
 */
package app.di

typealias DependencyScope = org.koin.core.scope.Scope

typealias ParamHolder = org.koin.core.Koin
