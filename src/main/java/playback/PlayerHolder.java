package playback;

import android.content.Context;

import app.image3.ProviderFactory;

public final class PlayerHolder {
    public String deviceId;
    public final Context context;
    public final ke.f_2 settings = new ke.f_2(2, 0, 1, 1, 0);
    public final kotlinx.coroutines.flow.MutableStateFlow state = zp.c1_2.c(Boolean.FALSE);
    public final PlayerHolderCallback callback;
    public final kotlin.Lazy player$delegate;

    public PlayerHolder(Context context) {
        this.context = context;
        this.callback = new PlayerHolderCallback(0, this);
        // The player is built lazily on the first getPlayer call, not here.
        this.player$delegate = com.bumptech.glide.e_2.S0(new ProviderFactory(9, this));
    }

    public final ie.x_2 getPlayer() {
        kotlin.Lazy lazy = this.player$delegate;
        return (ie.x_2) lazy.getValue();
    }
}
