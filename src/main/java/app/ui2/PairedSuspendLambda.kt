package app.ui2

import androidx.compose.ui.unit.Velocity

// Passes the value through the dispatcher before and after consuming it, returning the amount used.
suspend fun DelayedActions.pairedTime(available: Velocity): Velocity {
    val preConsumed = dispatcher.b(available)
    val remaining = available.d(preConsumed)
    val left = consume(remaining)
    // The second dispatcher call runs only after consume returns, receiving its result.
    val postConsumed = dispatcher.a(remaining.d(left), left)
    return available.d(left.d(postConsumed))
}
