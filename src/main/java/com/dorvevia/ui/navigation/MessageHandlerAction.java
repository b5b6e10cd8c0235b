/*
 * Captures a flag, a MessageHandlerImp and a callback, and on a no-argument invoke hands all three
 * to one of two MessageHandlerKt functions chosen by kind.
 */
package com.dorvevia.ui.navigation;

import com.dorvevia.ui.MessageHandlerImp;

public final class MessageHandlerAction implements fn.a_2 {

    // Selects which of the wrapped calls this instance performs.
    public final int kind;
    public final boolean enabled;
    public final MessageHandlerImp messageHandler;
    public final fn.a_2 action;

    public MessageHandlerAction(boolean enabled, MessageHandlerImp messageHandler, fn.a_2 action, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.messageHandler = messageHandler;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean enabled = this.enabled;
        fn.a_2 action = this.action;
        MessageHandlerImp messageHandler = this.messageHandler;
        // kind 0 calls flushAndInvoke and every other kind calls invokeAfterFlush. Both receive
        // the same arguments in the same order, so only kind decides which runs.
        switch (kind) {
            case 0:
                return MessageHandlerKt.flushAndInvoke(enabled, messageHandler, action);
            default:
                return MessageHandlerKt.invokeAfterFlush(enabled, messageHandler, action);
        }
    }
}
