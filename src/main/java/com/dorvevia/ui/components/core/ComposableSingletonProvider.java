/*
 * Gives a no-argument action that calls one of seven ComposableSingletons toolbar handlers, picked
 * by kind. Kinds 0 and 1 are the leading and trailing clicks, 2 is account, and 3 and 4 are back
 * and filter. Kind 5 is playback back, and any other value is playback queue. No state is held
 * apart from kind.
 */
package com.dorvevia.ui.components.core;

public final class ComposableSingletonProvider implements fn.a_2 {
    public final int kind;

    public ComposableSingletonProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ComposableSingletons$TopAppToolbarKt$10.onLeadingClick();
            case 1:
                return ComposableSingletons$TopAppToolbarKt$10.onTrailingClick();
            case 2:
                return ComposableSingletons$TopAppToolbarKt$11.onAccountClick();
            case 3:
                return ComposableSingletons$TopAppToolbarKt$12.onBackClick();
            case 4:
                return ComposableSingletons$TopAppToolbarKt$12.onFilterClick();
            case 5:
                return ComposableSingletons$TopAppToolbarKt$13.onPlaybackBack();
            default:
                return ComposableSingletons$TopAppToolbarKt$13.onPlaybackQueue();
        }
    }
}
