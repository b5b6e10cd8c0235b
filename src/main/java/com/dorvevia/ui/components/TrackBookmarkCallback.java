/*
 * Binds a callback and an item so that a later no-argument call can run one of two
 * TrackBookmarkRowKt handlers. Kind 0 runs invokeBookmarkTap, and any other kind runs
 * invokeSelectableTap. Both receive the same callback and item.
 */
package com.dorvevia.ui.components;

import ib.d_2;

public final class TrackBookmarkCallback implements fn.a_2 {
    public final int kind;
    public final fn.k_2 callback;
    public final d_2 item;

    public TrackBookmarkCallback(fn.k_2 callback, d_2 item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        d_2 item = this.item;
        fn.k_2 callback = this.callback;
        switch (kind) {
            case 0:
                return TrackBookmarkRowKt.invokeBookmarkTap(callback, item);
            default:
                return TrackBookmarkRowKt.invokeSelectableTap(callback, item);
        }
    }
}
