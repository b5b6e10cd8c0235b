/*
 * Routes a value, together with the stored action, to one of two handlers: kind 0 runs
 * invokeTapCallback and any other kind runs invokeLongPressCallback. The value is cast to e1.c_2
 * before the switch, so a value of another type fails for every kind.
 */
package com.dorvevia.ui.components;

public final class TrackOrBookmarkHandler implements fn.k_2 {
    public final int kind;
    public final fn.a_2 action;

    public TrackOrBookmarkHandler(int kind, fn.a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        fn.a_2 action = this.action;
        e1.c_2 position = (e1.c_2) value;
        switch (kind) {
            case 0:
                return TrackBookmarkRowKt$TrackOrBookmarkRow$5$1.invokeTapCallback(action, position);
            default:
                return TrackBookmarkRowKt$TrackOrBookmarkRow$5$1.invokeLongPressCallback(action, position);
        }
    }
}
