package wp

// kotlinx.coroutines names under the names the shrinker gave them.
typealias d0_2 = kotlinx.coroutines.CoroutineScope
typealias c0_2 = kotlinx.coroutines.CoroutineName
typealias c1_2 = kotlinx.coroutines.GlobalScope
typealias a1_2 = kotlinx.coroutines.ExecutorCoroutineDispatcher
typealias k1_2 = kotlinx.coroutines.Job
