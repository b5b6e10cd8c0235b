/*
 * Collector that calls loadMore on each emitted true and ignores false.
 */
package com.dorvevia.ui.screens

import kotlinx.coroutines.flow.FlowCollector

internal class OnBottomReachedCollector<T>(
    private val loadMore: () -> Unit,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) loadMore()
    }
}
