package app.booksource

import kotlin.reflect.KClass

/** An entry that sees posted events of [eventType] before any subscriber is dispatched. */
interface SubscriberEntry {
    val eventType: KClass<*>
}
