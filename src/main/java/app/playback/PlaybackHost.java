/*
 * Callbacks a playback host takes: log lines, errors with their throwable, and the player to use.
 */
package app.playback;

import player.PlayerEvent;

public interface PlaybackHost {

    public void logMessage(String message);

    public void logError(String message, Throwable throwable);

    public void setPlayer(PlayerEvent player);
}
