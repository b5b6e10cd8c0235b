/*
 * Control surface for a player: start, stop, and whether it is playing.
 */
package app.playback;

public interface Player {

    public void start();

    public void stop();

    public boolean isPlaying();
}
