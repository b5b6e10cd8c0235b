/*
 * Koin's definition types under other names; type parameters pass straight through.
 */
package di.definition

typealias Definition<T> = org.koin.core.definition.BeanDefinition<T>
typealias DefinitionBinding<R> = org.koin.core.definition.KoinDefinition<R>
typealias DefinitionKind = org.koin.core.definition.Kind
