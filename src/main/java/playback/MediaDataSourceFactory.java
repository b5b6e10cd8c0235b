package playback;

import android.content.Context;

import app.work.db.HttpSourceOption;

public final class MediaDataSourceFactory implements dg.k_2 {
    public final Context context;
    public final LibraryBrowser playerDataSource;

    public MediaDataSourceFactory(Context context, LibraryBrowser libraryBrowser) {
        mm.h_2.w(context, "context");
        mm.h_2.w(libraryBrowser, "playerDataSource");
        this.context = context;
        this.playerDataSource = libraryBrowser;
    }

    @Override
    public final dg.l_2 a() {
        HttpSourceOption sourceOption = new HttpSourceOption(13);
        // Each call builds a new upstream from the application context, not the given context. It
        // is wrapped so that page indexes in URIs resolve to track locations.
        final dg.v_2 defaultDataSource = new dg.v_2(context.getApplicationContext(), new dg.y_2(null, 8000, 8000, false, sourceOption));

        return new Repository(defaultDataSource, playerDataSource);
    }
}
