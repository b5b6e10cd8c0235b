package app.image2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.transform2.ContextHolder;

import fg.e0_2;

import gm.i_2;

import java.util.ArrayList;

import mm.h_2;

public final class ActionIntentFactory {
    public final ContextHolder contextHolder;
    public final ArrayList customActions;

    public ActionIntentFactory(ContextHolder store) {
        this.contextHolder = store;
        this.customActions = i_2.o0(new String[]{"com.dorvevia.skip_back_time", "com.dorvevia.bookmark"});
    }

    /**
     * n is both the INSTANCE_ID extra and the request code. Extras do not tell PendingIntents
     * apart, so each id gets its own, and a repeat id overwrites the extras.
     */
    public static PendingIntent createActionIntent(int n, Context context, String action) {
        // Limiting the intent to this app's package keeps the broadcast within the app.
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        h_2.v(intent, "setPackage(...)");
        intent.putExtra("INSTANCE_ID", n);
        // FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE from API 31 on
        return PendingIntent.getBroadcast(context, n, intent, e0_2.a >= 31 ? 201326592 : 134217728);
    }
}
