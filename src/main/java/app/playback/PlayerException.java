/*
 * Checked playback error carrying a message, whose getCause always reports null.
 */
package app.playback;

public final class PlayerException extends Exception {

    @Override
    public final Throwable getCause() {
        return null;
    }

    public PlayerException(String message) {
        super(message);
    }
}
