package playback;

import android.content.Context;

import app.image3.ProviderFactory;
import app.repository.Repository;

import com.dorvevia.ui.UiComponent;

public final class BrowserFactory {
    public final LibraryBrowser browser;
    public final Context context;
    public final kotlin.Lazy rootItem$delegate;
    public final Repository repository;
    public final UiComponent ui;

    public BrowserFactory(Context context, Repository repository, UiComponent uiComponent, LibraryBrowser browser) {
        this.context = context;
        this.repository = repository;
        this.ui = uiComponent;
        this.browser = browser;
        // The root item is built lazily on first access, not in the constructor.
        this.rootItem$delegate = com.bumptech.glide.e_2.S0(new ProviderFactory(8, this));
    }
}
