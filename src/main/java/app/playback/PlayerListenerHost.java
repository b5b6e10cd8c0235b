/*
 * Accepts PlayerListener registrations through addListener.
 */
package app.playback;

import player.PlayerListener;

public interface PlayerListenerHost {

    public void addListener(PlayerListener listener);
}
