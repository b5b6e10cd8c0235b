/*
 * Runs one of three startup steps chosen by kind: kinds 0 and 1 each touch a single static member,
 * and any other kind reads a window manager's views field by reflection and stores back the list
 * returned by b_2.U.
 */
package diagnostics

import android.util.Log
import android.view.View
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import io.sentry.android.ndk.SentryNdk
import io.sentry.android.replay.b_2
import io.sentry.android.replay.o_2
import io.sentry.android.replay.w_2

class DiagnosticsInit(val kind: Int) : Runnable {

    override fun run() {
        when(kind) {
            0 -> AlarmManagerSchedulerBroadcastReceiver.a
            1 -> SentryNdk.a()
            else -> {
                o_2.a
                w_2.a
                val swapViews = b_2.U
                // replaces the window manager's list of views through reflection
                try {
                    val windowManager = w_2.b.value
                    // If either value is null, the swap is skipped without logging.
                    if (windowManager != null) {
                        val viewsField = w_2.c.value
                        if (viewsField != null) {
                            val views = viewsField.get(windowManager) as ArrayList<View>
                            viewsField.set(windowManager, swapViews.invoke(views))
                        }
                    }
                } catch (t: Throwable) {
                    // Any Throwable from the reflective read, the swap function or the write is
                    // logged and swallowed, so run never throws.
                    Log.w("WindowManagerSpy", t)
                }
            }
        }
    }
}
