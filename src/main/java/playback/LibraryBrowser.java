/*
 * Builds and keeps the media-browser tree for the user's library as a map from parent id to lists
 * of MediaMetadataCompat. Under "/" it holds a single browsable shelf item, and under the shelf id
 * one playable item per audiobook. The constructor feeds the current userLibrary to loadChildren
 * at once, then subscribes the same observer to the store with a selector on userLibrary.
 * loadChildren(String) turns a stored list into MediaItems, reading each item's flags back from
 * its METADATA_FLAGS entry. Cover URLs are swapped for content URIs, and each pair is recorded in
 * BookArtContentProvider.artUris.
 */
package playback;

import android.net.Uri;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;

import app.analytics.AnalyticsTracker;
import app.audiobook.BookDao;
import app.billing.BookStoreRepository;
import app.billing.sync.SyncHolder;
import app.library.state.UserLibraryState;
import store.StateListener;
import app.playback.track.PositionState;
import app.prefetch.Prefetcher;
import app.state2.AppState;
import store.AppStore;

import com.dorvevia.player.BookArtContentProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import runtime.KotlinArrays;

public final class LibraryBrowser extends PlaybackController {
    public final AppStore provider;
    /**
     * Keyed by parent media id. Insertion order is kept, and the first call always inserts "/"
     * first.
     */
    public final LinkedHashMap children;
    /**
     * Starts as an empty map and is set to the children map only once, when the root entry is
     * first created.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow childrenState;
    public final kotlin.Lazy rootId$delegate;

    public LibraryBrowser(AppStore provider, AnalyticsTracker tracker, Prefetcher prefetcher, SyncHolder syncClient, BookStoreRepository bookDao, PositionState positionState, CacheManager appDiagnostics, PageCache bookDownloadFactory) {
        super(provider, tracker, prefetcher, syncClient, bookDao, positionState, appDiagnostics, bookDownloadFactory);
        this.provider = provider;
        this.children = new LinkedHashMap<>();
        this.childrenState = zp.c1_2.c(kotlin.collections.MapsKt.emptyMap());
        // The shelf root id depends on the current shelf plan, so the plan decides the key under
        // which book items are stored.
        this.rootId$delegate = com.bumptech.glide.e_2.S0(() -> KotlinArrays.currentShelf() == app.configuration.Plan.Downpour ? "__PURCHASED__" : "__BOOK_SHELF__");
        StateListener<UserLibraryState> observer = userLibrary -> loadChildren(userLibrary);
        AppState state = provider.getState();
        mm.h_2.t(state);
        // The observer runs once with the current library before subscribing, so the tree exists
        // before any store change arrives.
        observer.onNewState(((AppState) state).userLibrary);
        provider.subscribe(observer, subscription -> subscription.select(appState -> appState.userLibrary));
    }

    public final void loadChildren(UserLibraryState userLibrary) {
        mm.h_2.w(userLibrary, "userLibrary");
        LinkedHashMap map = this.children;
        boolean empty = map.isEmpty();
        kotlin.Lazy rootId = this.rootId$delegate;
        // Runs only on the first call. It creates the "/" entry holding one browsable shelf item
        // (flag 1) whose media id is the root id.
        if (empty) {
            Collection list = (List) map.get("/");
            if (list == null) {
                list = new ArrayList<>();
            }
            MediaMetadataCompat.Builder mBuilder2 = new MediaMetadataCompat.Builder();
            mBuilder2.putString("android.media.metadata.MEDIA_ID", (String) rootId.getValue());
            mBuilder2.putString("android.media.metadata.TITLE", "Book Shelf");
            mBuilder2.putLong("com.dorvevia.android.media.METADATA_FLAGS", 1);
            list.add(mBuilder2.build());
            map.put("/", list);
            AppStore store = this.provider;
            AppState state = store.getState();
            mm.h_2.t(state);
            // When the store's library already has books, the shelf list is built here from the
            // store's state. The recursive call finds the map non-empty and skips this block, so
            // it cannot recurse again.
            if (!((AppState) state).userLibrary.allUserBooks.isEmpty()) {
                AppState state2 = store.getState();
                mm.h_2.t(state2);
                loadChildren(((AppState) state2).userLibrary);
            }
            // Published only here, so later shelf rebuilds change this same map object without
            // setting the flow again.
            this.childrenState.setValue(map);
        }
        // The existing shelf list is reused when present; otherwise a new list is started.
        List newBooksChildren = (List) map.get((String) rootId.getValue());
        if (newBooksChildren == null) {
            newBooksChildren = new ArrayList<>();
        }
        Iterable audioBooks = userLibrary.audioBooks;
        ArrayList bookItems = new ArrayList<>(sm.s_2.i1(audioBooks, 10));
        for (BookDao book : (Iterable<BookDao>) audioBooks) {
            MediaMetadataCompat.Builder mBuilder3 = new MediaMetadataCompat.Builder();
            mBuilder3.putString("android.media.metadata.MEDIA_ID", book.activeProduct.getSku());
            mBuilder3.putString("android.media.metadata.TITLE", book.title);
            mBuilder3.putString("android.media.metadata.AUTHOR", book.author);
            mBuilder3.putLong("android.media.metadata.DURATION", book.runtime.millis);
            Uri coverUrl = Uri.parse(book.imageUrl.toString());
            LinkedHashMap artUris = BookArtContentProvider.artUris;
            mm.h_2.t(coverUrl);
            String encodedPath = coverUrl.getEncodedPath();
            Uri artUri;
            // Cover art is served through the app's content provider
            if (encodedPath != null) {
                String trimmed = encodedPath.substring(1);
                mm.h_2.v(trimmed, "substring(...)");
                String path = up.p_2.O1(trimmed, '/', ':');
                artUri = new Uri.Builder().scheme("content").authority("com.dorvevia.player").path(path).build();
                // Records which original cover URL each content URI stands for.
                BookArtContentProvider.artUris.put(artUri, coverUrl);
                mm.h_2.t(artUri);
            } else {
                // Without an encoded path the book gets Uri.EMPTY as its art URI and no artUris
                // entry.
                artUri = Uri.EMPTY;
                mm.h_2.v(artUri, "EMPTY");
            }
            mBuilder3.putString("android.media.metadata.ALBUM_ART_URI", artUri.toString());
            mBuilder3.putLong("com.dorvevia.android.media.METADATA_FLAGS", 2);
            bookItems.add(mBuilder3.build());
        }
        // When the root key is present this is the same list object as newBooksChildren, so
        // removeAll empties it of the old book items. A missing key gives an empty list to remove.
        List existing = (List) map.get((String) rootId.getValue());
        newBooksChildren.removeAll(existing == null ? kotlin.collections.EmptyList.INSTANCE : existing);
        sm.u_2.o1(bookItems, newBooksChildren);
        map.put((String) rootId.getValue(), newBooksChildren);
    }

    /**
     * The browse items under parentId, for MediaService.onLoadChildren. METADATA_FLAGS holds the
     * MediaItem flags: 1 (browsable) for the root item, 2 (playable) for a book. An unknown parent
     * gives null, which the browser reports as an error.
     */
    public final List<MediaBrowserCompat.MediaItem> loadChildren(String parentId) {
        List metadataList = (List) this.children.get(parentId);
        if (metadataList == null) {
            return null;
        }
        ArrayList<MediaBrowserCompat.MediaItem> items = new ArrayList<>(metadataList.size());
        for (MediaMetadataCompat metadata : (List<MediaMetadataCompat>) metadataList) {
            // The flag was stored as a long and is narrowed to int for the MediaItem flags.
            items.add(new MediaBrowserCompat.MediaItem(metadata.getDescription(),
                    (int) metadata.getLong("com.dorvevia.android.media.METADATA_FLAGS")));
        }
        return items;
    }
}
