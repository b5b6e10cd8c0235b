package app.booksource

import app.coroutine.AccessMode
import kotlin.reflect.KClass

/**
 * Receives every posted event that is an instance of [eventType], each delivery in its own
 * coroutine; [dispatchMode] says whether it runs plain, in a read connection or in a write
 * transaction.
 */
interface Subscriber {
    val eventType: KClass<*>
    val dispatchMode: AccessMode
    suspend fun onEvent(event: DomainEvent)
}
