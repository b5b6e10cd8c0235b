/*
 * Passes each result code and Bundle it receives, unchanged, to the stored two-argument function.
 * ResultReceiver delivers on the given Handler when one is supplied.
 */
package playback;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class ResultForwarder extends ResultReceiver {
    public final kotlin.jvm.functions.Function2 callback;

    public ResultForwarder(kotlin.jvm.functions.Function2 callback, Handler handler) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        this.callback.invoke(resultCode, resultData);
    }
}
