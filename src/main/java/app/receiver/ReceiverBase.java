/*
 * Abstract broadcast receiver base whose static version number and SparseArray are shared by all
 * subclasses.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class ReceiverBase extends BroadcastReceiver {
    public static int version = 1;
    public static final SparseArray receivers = new SparseArray<>();
}
