/*
 * Exposes a slice of the app store as Compose state. asState subscribes a listener with the given
 * selector and copies each pushed value into a remembered state. It unsubscribes when the caller
 * leaves composition, or when the key built from the selector and the default changes.
 */
package com.dorvevia.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import store.AppStore
import store.StateSubscriber

@Composable
fun <SelectedState : Any> AppStore.asState(
    transform: (store.Subscription<app.state2.AppState>) -> store.Subscription<SelectedState>,
    default: SelectedState
): State<SelectedState> {
    // Remembered without keys, so a later default never resets the current value.
    val result = remember { mutableStateOf(default) }
    val subscriber = object : StateSubscriber {
        override fun onNewState(state: Any) {
            @Suppress("UNCHECKED_CAST")
            result.value = state as SelectedState
        }
    }
    val key = "${transform.hashCode()}${default.hashCode()}"

    // Re-subscribes whenever the selector or the default value changes
    DisposableEffect(key) {
        this@asState.subscribe(subscriber, transform)
        // The same captured subscriber object is passed to both subscribe and unsubscribe.
        onDispose {
            this@asState.unsubscribe(subscriber)
        }
    }
    return result
}
