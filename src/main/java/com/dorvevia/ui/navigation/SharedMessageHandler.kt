/*
 * Offers a composable and a suspend entry point for a shared message; each inline body just runs
 * the caller's callback.
 */
package com.dorvevia.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dorvevia.ui.MessageHandlerImp
import kotlinx.coroutines.flow.MutableStateFlow
import app.state2.ErrorInfo
import store.AppStore

@Composable
inline fun handleShareMessageForHandleComplexDialogs(
    message: ErrorInfo?,
    complexDialogState: MutableState<*>,
    messageHandler: MessageHandlerImp,
    store: AppStore,
    handleDistinctMessage: () -> Unit
) {
    handleDistinctMessage.invoke()
}

/**
 * Because this function is inline and suspend, the callback's body is inlined into a coroutine and
 * may call suspend functions.
 */
suspend inline fun handleShareMessageForAppMessageHandler(
    message: ErrorInfo,
    complexDialogState: MutableState<*>,
    messageHandler: MessageHandlerImp,
    persistentBarViewModelState: MutableStateFlow<*>,
    handleDistinctMessage: () -> Unit,
) {
    handleDistinctMessage.invoke()
}
