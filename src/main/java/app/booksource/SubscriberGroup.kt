package app.booksource

import app.coroutine.AccessMode
import kotlin.reflect.KClass

/** A subscriber for several event types; it runs once per event that matches any of them. */
interface SubscriberGroup {
    val eventTypes: List<KClass<*>>
    val dispatchMode: AccessMode
    suspend fun onEvent(event: DomainEvent)
}
