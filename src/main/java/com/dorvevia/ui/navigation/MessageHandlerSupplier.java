/*
 * Wraps a single MessageHandlerImp and, on a no-argument invoke, passes it to one of four
 * MessageHandlerKt functions chosen by kind.
 */
package com.dorvevia.ui.navigation;

import com.dorvevia.ui.MessageHandlerImp;

public final class MessageHandlerSupplier implements fn.a_2 {

    // Selects which of the wrapped calls this instance performs.
    public final int kind;
    public final MessageHandlerImp messageHandler;

    public MessageHandlerSupplier(MessageHandlerImp messageHandler, int kind) {
        this.kind = kind;
        this.messageHandler = messageHandler;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MessageHandlerImp messageHandler = this.messageHandler;
        // kind 0, 1 and 2 pick flushMessages, flushOnConfirm and flushAfterDismiss. Kind 3, or any
        // value outside 0 to 2 such as 7 or -1, falls to flushAfterPlay.
        switch (kind) {
            case 0:
                return MessageHandlerKt.flushMessages(messageHandler);
            case 1:
                return MessageHandlerKt.flushOnConfirm(messageHandler);
            case 2:
                return MessageHandlerKt.flushAfterDismiss(messageHandler);
            default:
                return MessageHandlerKt.flushAfterPlay(messageHandler);
        }
    }
}
