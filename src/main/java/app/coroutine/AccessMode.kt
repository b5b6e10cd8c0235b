package app.coroutine

/**
 * How the event bus runs a subscriber: plainly ([None]), inside a read connection ([ReadOnly]) or
 * inside a write transaction ([ReadWrite]).
 */
enum class AccessMode { None, ReadOnly, ReadWrite }
