/*
 * Collects player listeners in one EventDispatcher.
 */
package app.playback;

import dispatch.EventDispatcher;

import player.PlayerListener;

public final class ListenerRegistry implements PlayerListenerHost {

    public final EventDispatcher dispatcher = new EventDispatcher(new PlayerListener[0]);

    static {
        System.currentTimeMillis();
    }

    @Override
    public final void addListener(PlayerListener listener) {
        EventDispatcher dispatcher = this.dispatcher;
        // A listener already in the list is not added twice, and the dispatcher is refreshed after
        // every call either way.
        dispatcher.listeners.addIfAbsent(listener);
        dispatcher.refresh();
    }
}
