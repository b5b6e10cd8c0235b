package playback;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;

public final class BrowserFactory {
    public final LibraryBrowser browser;
    public final Context context;
    public final kotlin.Lazy dataSourceFactory$delegate;

    public BrowserFactory(Context context, LibraryBrowser browser) {
        this.context = context;
        this.browser = browser;
        // The data source factory is built lazily on first access, not in the constructor.
        this.dataSourceFactory$delegate = kotlin.LazyKt.lazy(() -> new MediaDataSourceFactory(context, browser));
    }

    /** What MediaService's progressive sources read through: URIs hold track indexes that the browser resolves. */
    public final DataSource.Factory getDataSourceFactory() {
        return (DataSource.Factory) this.dataSourceFactory$delegate.getValue();
    }
}
