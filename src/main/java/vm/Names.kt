package vm

// kotlin.coroutines names under the names the shrinker gave them.
typealias e_2 = kotlin.coroutines.Continuation<Any?>
typealias j_2 = kotlin.coroutines.CoroutineContext
typealias k_2 = kotlin.coroutines.EmptyCoroutineContext
