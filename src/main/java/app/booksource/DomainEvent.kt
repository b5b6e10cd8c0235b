package app.booksource

/** An event posted on the [EventBus]; subscribers pick the events they handle by class. */
interface DomainEvent
