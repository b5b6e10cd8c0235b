package kr

typealias b_2<T> = org.koin.core.definition.BeanDefinition<T>
typealias c_2 = org.koin.core.definition.Kind
typealias d_2<R> = org.koin.core.definition.KoinDefinition<R>
