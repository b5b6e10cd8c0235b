/*
 * Supplies the custom actions of the media playback notification: skip back and bookmark. Each
 * action is a broadcast PendingIntent limited to this app's package and tagged with the
 * notification's instance id. getCustomActions picks the single action to show from the
 * lock-screen control setting. onCustomAction carries out the pressed action on the given player.
 */
package app.image2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.settings.LockScreenControl;
import helper.MediaNotificationHelper;

import android.os.Build;
import androidx.core.app.NotificationCompat;
import com.dorvevia.player.MediaService;
import com.google.android.exoplayer2.Player;

import gm.i_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mm.h_2;

public final class ActionIntentFactory {
    public final MediaNotificationHelper contextHolder;
    /**
     * Index 0 must stay skip back and index 1 bookmark, because getCustomActions picks by index.
     */
    public final ArrayList customActions;

    public ActionIntentFactory(MediaNotificationHelper store) {
        this.contextHolder = store;
        this.customActions = i_2.o0(new String[]{"com.dorvevia.skip_back_time", "com.dorvevia.bookmark"});
    }

    /**
     * The instance id is both the request code and the INSTANCE_ID extra. The two actions still
     * stay distinct PendingIntents because their Intent actions differ.
     */
    public static PendingIntent createActionIntent(int n, Context context, String action) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        h_2.v(intent, "setPackage(...)");
        intent.putExtra("INSTANCE_ID", n);
        // FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE from API 31 on
        return PendingIntent.getBroadcast(context, n, intent, Build.VERSION.SDK_INT >= 31 ? 201326592 : 134217728);
    }

    /**
     * One notification action per custom action: skip back and bookmark.
     */
    public final Map<String, NotificationCompat.Action> createCustomActions(Context context, int instanceId) {
        // LinkedHashMap keeps skip back ahead of bookmark in iteration order.
        Map<String, NotificationCompat.Action> actions = new LinkedHashMap<>();
        actions.put("com.dorvevia.skip_back_time", new NotificationCompat.Action(android.R.drawable.ic_media_rew, "Skip back",
                createActionIntent(instanceId, context, "com.dorvevia.skip_back_time")));
        actions.put("com.dorvevia.bookmark", new NotificationCompat.Action(android.R.drawable.ic_menu_save, "Bookmark",
                createActionIntent(instanceId, context, "com.dorvevia.bookmark")));
        return actions;
    }

    /**
     * The lock-screen control setting picks which of the two actions the notification shows.
     */
    public final List<String> getCustomActions(Player player) {
        // Any setting other than BOOKMARK, including a null value, falls back to skip back.
        boolean bookmark = this.contextHolder.dataSource.getContentType().getValue() == LockScreenControl.BOOKMARK;
        return Collections.singletonList((String) this.customActions.get(bookmark ? 1 : 0));
    }

    public final void onCustomAction(Player player, String action, Intent intent) {
        // Other action strings do nothing. The bookmark branch casts contextHolder.context to
        // MediaService to reach its session, so that context must be the service.
        if ("com.dorvevia.skip_back_time".equals(action)) {
            // A new SkipTimePlayer is built on each press from the player and the data source's
            // getBufferTimeout() value.
            new playback.SkipTimePlayer(player, this.contextHolder.dataSource.getBufferTimeout()).seekBack();
        } else if ("com.dorvevia.bookmark".equals(action)) {
            // The bookmark is saved by the session's SAVE_BOOKMARK custom action, as from the player screen.
            ((MediaService) this.contextHolder.context).session.getController().getTransportControls()
                    .sendCustomAction("com.dorvevia.SAVE_BOOKMARK", (android.os.Bundle) null);
        }
    }
}
