package mn

typealias d_2<T> = kotlin.reflect.KClass<T>
