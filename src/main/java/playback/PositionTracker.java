/*
 * Start, pause and stop controls plus a nullable Long position reading.
 */
package playback;

public interface PositionTracker {
    Long getPosition();

    void pause();

    void start();

    void stop();
}
