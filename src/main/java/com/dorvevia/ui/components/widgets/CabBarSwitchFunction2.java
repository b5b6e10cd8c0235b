/*
 * Dispatches a two-argument call to one of three test-tag helpers on the CabBar lambda classes,
 * chosen by the integer fixed at construction. The receiver is cast to o_2 and the tag to String
 * before forwarding, so passing other types throws ClassCastException.
 */
package com.dorvevia.ui.components.widgets;

import app.functional.n_2;

import z0.o_2;

public final /* synthetic */ class CabBarSwitchFunction2 implements n_2 {
    public final /* synthetic */ int kind;

    public /* synthetic */ CabBarSwitchFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object tag) {
        // Kinds 0 and 1 pick the back-button and select-all tag helpers. Any other value, for
        // example 2 or 7, reaches applyDeleteTestTag.
        switch (this.kind) {
            case 0:
                o_2 semanticsPropertyReceiver = (o_2) receiver;
                String str = (String) tag;
                return CabBarKt$CabBar$5.applyBackButtonTestTag(semanticsPropertyReceiver, str);
            case 1:
                o_2 semanticsPropertyReceiver2 = (o_2) receiver;
                String str2 = (String) tag;
                return CabBarKt$CabBar$6.applySelectAllTestTag(semanticsPropertyReceiver2, str2);
            default:
                o_2 semanticsPropertyReceiver3 = (o_2) receiver;
                String str3 = (String) tag;
                return CabBarKt$CabBar$6.applyDeleteTestTag(semanticsPropertyReceiver3, str3);
        }
    }
}
