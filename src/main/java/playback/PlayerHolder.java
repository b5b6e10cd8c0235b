/*
 * Owns an ExoPlayer built through a kotlin.Lazy with fixed audio attributes and a
 * SwitchingPlayerListener, plus an isPlaying flow that starts false.
 */
package playback;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;

public final class PlayerHolder {
    public String currentUrl;
    public final Context context;
    public final AudioAttributes settings = new AudioAttributes.Builder().setContentType(2).setUsage(1).build();
    public final kotlinx.coroutines.flow.MutableStateFlow<Boolean> isPlaying = zp.c1_2.c(Boolean.FALSE);
    public final SwitchingPlayerListener callback;
    public final kotlin.Lazy player$delegate;

    public PlayerHolder(Context context) {
        this.context = context;
        // The listener is created with mode 0 and bound to this holder.
        this.callback = new SwitchingPlayerListener(0, this);
        this.player$delegate = com.bumptech.glide.e_2.S0(() -> {
            ExoPlayer player = new ExoPlayer.Builder(this.context).build();
            // The true argument asks ExoPlayer to handle audio focus itself using these
            // attributes.
            player.setAudioAttributes(this.settings, true);
            player.addListener(this.callback);
            return player;
        });
    }

    public final ExoPlayer player() {
        kotlin.Lazy lazy = this.player$delegate;
        return (ExoPlayer) lazy.getValue();
    }
}
