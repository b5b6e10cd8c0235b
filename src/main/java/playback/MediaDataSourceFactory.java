/*
 * Gives ExoPlayer a fresh Repository on each createDataSource call. Each Repository pairs its own
 * new DefaultDataSource with the shared LibraryBrowser.
 */
package playback;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

public final class MediaDataSourceFactory implements DataSource.Factory {
    public final Context context;
    public final LibraryBrowser playerDataSource;

    public MediaDataSourceFactory(Context context, LibraryBrowser libraryBrowser) {
        mm.h_2.w(context, "context");
        mm.h_2.w(libraryBrowser, "playerDataSource");
        this.context = context;
        this.playerDataSource = libraryBrowser;
    }

    @Override
    public final DataSource createDataSource() {
        HttpDataSource.RequestProperties sourceOption = new HttpDataSource.RequestProperties();
        // DefaultHttpDataSource gets a null user agent, 8000 ms connect and read timeouts,
        // cross-protocol redirects turned off and empty request properties.
        final DefaultDataSource defaultDataSource = new DefaultDataSource(context.getApplicationContext(), new DefaultHttpDataSource(null, 8000, 8000, false, sourceOption));

        return new Repository(defaultDataSource, playerDataSource);
    }
}
