package mr

typealias a_2<T> = org.koin.core.instance.FactoryInstanceFactory<T>
