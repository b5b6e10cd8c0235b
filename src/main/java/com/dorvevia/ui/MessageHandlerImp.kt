package com.dorvevia.ui

import java.util.LinkedList
import java.util.Queue

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import model.AppMessage

import services.MessageHandler

/**
 * An application message handler.
 *
 * Shows one message at a time; messages that arrive while another one is shown
 * wait in a queue until [flush] is called.
 */
class MessageHandlerImp : MessageHandler {

    private val messageQueue: Queue<AppMessage?> = LinkedList<AppMessage?>()

    private val _messages: MutableStateFlow<AppMessage?> = MutableStateFlow(null)

    val messages: StateFlow<AppMessage?> get() = _messages

    /**
     * Shows the message at once if none is showing; otherwise it waits in FIFO order.
     */
    override fun handle(message: AppMessage) {
        if (_messages.value == null) {
            _messages.value = message
        } else {
            messageQueue.add(message)
        }
    }

    /**
     * Example: handle(A), handle(B) shows A; flush shows B; flush again clears it.
     */
    fun flush() {
        if (!messageQueue.isEmpty()) {
            _messages.value = messageQueue.remove()
        } else {
            _messages.value = null
        }
    }
}
