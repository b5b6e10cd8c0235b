/*
 * FactoryProvider<T> is Koin's FactoryInstanceFactory<T>; the alias adds no behavior.
 */
package di.instance

typealias FactoryProvider<T> = org.koin.core.instance.FactoryInstanceFactory<T>
