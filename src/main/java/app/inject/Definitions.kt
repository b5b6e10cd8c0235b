package app.inject

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/**
 * The step Koin's `single { }` takes for each definition (its `_singleInstanceFactory` followed by
 * `indexPrimaryType`): wraps [definition] in a [SingleInstanceFactory] and indexes that factory in
 * [module] under the definition's primary type. Eager creation is left to the caller, which adds
 * the factory to `eagerInstances` when the module was declared createdAtStart.
 */
object Definitions {
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun <T> createSingle(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
        val factory = SingleInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }
}
