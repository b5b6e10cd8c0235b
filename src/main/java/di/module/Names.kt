/*
 * ModuleBuilder is Koin's Module, the type that definitions are declared in.
 */
package di.module

typealias ModuleBuilder = org.koin.core.module.Module
