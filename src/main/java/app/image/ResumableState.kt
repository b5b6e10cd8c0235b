/*
 * Keeps the saved state and resume label of a suspended LifecycleUtils.awaitLifecycle call; each
 * resumption stores the result and re-enters that function with this object so it continues from
 * the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image

import androidx.lifecycle.p_2
import app.lifecycle.LifecycleUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ResumableState(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField
    var lifecycle: p_2<*>? = null
    @JvmField
    var stateType: Ref.ObjectRef<Any?>? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value.value
        // The sign bit tells the suspend function that it is resuming from this state.
        this.label = this.label or Integer.MIN_VALUE
        return LifecycleUtils.awaitLifecycle(null, this)
    }
}
