package rm

// kotlin package names under the names the shrinker gave them.
typealias c0_2 = kotlin.Unit
typealias d_2 = kotlin.Function<Any?>
typealias g_2<T> = kotlin.Lazy<T>
typealias h_2 = kotlin.LazyThreadSafetyMode
