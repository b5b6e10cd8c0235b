package com.dorvevia.ui.screens

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Observes [shouldLoadMore] as a flow and triggers [loadMore] each time it reports that the bottom was reached.
 */
internal suspend fun CoroutineScope.observeBottomReached(
    shouldLoadMore: State<Boolean>,
    loadMore: () -> Unit,
) {
    // A snapshot flow emits the current value and then only on change, so loadMore runs once each
    // time the value turns true.
    snapshotFlow { shouldLoadMore.value }
        .collect(OnBottomReachedCollector<Boolean>(loadMore))
}
