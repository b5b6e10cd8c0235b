/*
 * Packs the arguments of one composable call into six untyped fields so it can be replayed as a
 * (ComposeContext, Int) function. Each constructor maps a different call shape onto those fields;
 * the first two fix kind at 0 and 1, the third takes it from its last argument.
 */
package app.query

import app.dialog.Dialogs
import app.interop.ViewInterop
import app.layout.Layouts
import app.layout.SubcomposeState
import app.lazy.LazyItems
import app.material.BoxState
import app.material.HostState
import app.material.Hosts
import app.runtime.ChangeFlags
import app.runtime.ComposeContext
import app.ui.ViewModifier
import app.window.DialogOptions

class ParamsWrapper : (ComposeContext, Int) -> Unit {

    /**
     * 0 and 1 come from the first two constructors; any other value comes from the third.
     */
    val kind: Int
    /**
     * Receiver object of the call; its cast type depends on kind, from ItemProvider to a
     * no-argument function.
     */
    val target: Any?
    val value: Any?
    val index: Int
    val extra: Any?
    val flags: Int

    constructor(
        query: ItemProvider,
        options: Any?,
        limit: Int,
        receiver: Any?,
        size: Int,
    ) {
        kind = 0
        target = query
        value = options
        index = limit
        extra = receiver
        flags = size
    }

    constructor(
        query: Any?,
        options: Int,
        listener: PinnedItemList,
        mid: Function2<*, *, *>,
        limit: Int,
    ) {
        // Argument order differs from the first constructor: here the list goes to target and the
        // first argument to value.
        kind = 1
        value = query
        index = options
        target = listener
        extra = mid
        flags = limit
    }

    constructor(
        query: Any?,
        options: Any?,
        initial: Function<*>,
        size: Int,
        limit: Int,
        delay: Int,
    ) {
        // kind is whatever the caller passes; render sends 2 to 5 to their own branches and any
        // other value except 0 and 1 to the dialog branch.
        kind = delay
        target = query
        value = options
        extra = initial
        index = size
        flags = limit
    }

    override operator fun invoke(p1: ComposeContext, p2: Int) {
        render(p1, p2)
    }

    // Calls the composable selected by kind again with the captured arguments.
    fun render(writer: ComposeContext, depth: Int) {
        // In branches 0 and 1 index is a positional argument and flags feeds ChangeFlags.update;
        // from branch 2 on the two swap roles.
        val limit = index
        val query = value
        val options = extra
        val size = kind
        val type = flags
        val receiver = target

        // Every branch ors 1 into the value given to ChangeFlags.update, so flags 6 in branch 0
        // becomes 7.
        when (size) {
            0 -> {
                LazyItems.itemContent(
                    receiver as ItemProvider,
                    query,
                    limit,
                    options,
                    writer,
                    ChangeFlags.update(type or 1),
                )
            }
            1 -> {
                LazyItems.pinnedItem(
                    query,
                    limit,
                    receiver as PinnedItemList,
                    options as Function2<*, *, *>,
                    writer,
                    ChangeFlags.update(type or 1),
                )
            }
            // Branches 2 and 3 share one shape, differing only in the state type of target and the
            // host function called.
            2 -> {
                Hosts.host(
                    receiver as HostState,
                    query as ViewModifier,
                    options as Function3<*, *, *, *>,
                    writer,
                    ChangeFlags.update(limit or 1),
                    type,
                )
            }
            3 -> {
                Hosts.box(
                    receiver as BoxState,
                    query as ViewModifier,
                    options as Function3<*, *, *, *>,
                    writer,
                    ChangeFlags.update(limit or 1),
                    type,
                )
            }
            4 -> {
                Layouts.subcompose(
                    receiver as SubcomposeState,
                    query as ViewModifier,
                    options as Function2<*, *, *>,
                    writer,
                    ChangeFlags.update(limit or 1),
                    type,
                )
            }
            5 -> {
                ViewInterop.hostView(
                    receiver as Function1<*, *>,
                    query as ViewModifier,
                    options as Function1<*, *>,
                    writer,
                    ChangeFlags.update(limit or 1),
                    type,
                )
            }
            else -> {
                Dialogs.dialog(
                    receiver as Function0<*>,
                    query as DialogOptions,
                    options as Function2<*, *, *>,
                    writer,
                    ChangeFlags.update(limit or 1),
                    type,
                )
            }
        }
    }
}
