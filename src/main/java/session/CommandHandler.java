/*
 * Lets a handler claim a custom session command; returning true stops SessionCallback from trying
 * further handlers.
 */
package session;

import android.os.Bundle;
import android.os.ResultReceiver;

import app.error4.CurrentPlayer;

public interface CommandHandler {
    boolean handle(CurrentPlayer player, String command, Bundle extras, ResultReceiver cb);
}
