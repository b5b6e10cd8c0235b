/*
 * Wraps EventBus.send as a Function2 of Throwable and Continuation. invoke casts the bound
 * receiver to EventBus and forwards both arguments to send.
 */
package app.progress

import app.booksource.EventBus
import kotlin.coroutines.Continuation

// Bound reference to EventBus.send on the given receiver.
class SendErrorRef(
    val arity: Int,
    receiver: Any?
) : kotlin.jvm.internal.FunctionReferenceImpl(
    2, receiver, EventBus::class.java, "send",
    "send(Ljava/lang/Throwable;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), Function2<Throwable, Continuation<Any?>, Any?> {
    /**
     * Either arity branch makes the same send call.
     */
    override fun invoke(p1: Throwable, p2: Continuation<Any?>): Any? =
        when (arity) {
            0 -> (receiver as EventBus).send(p1, p2)
            else -> (receiver as EventBus).send(p1, p2)
        }
}
