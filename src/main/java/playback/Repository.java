package playback;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Repository implements dg.l_2 {
    public final LibraryBrowser playerDataSource;
    public final dg.l_2 upstream;

    public Repository(dg.v_2 dataSource, LibraryBrowser libraryBrowser) {
        mm.h_2.w(libraryBrowser, "playerDataSource");
        this.upstream = dataSource;
        this.playerDataSource = libraryBrowser;
    }

    @Override
    public final void c(final dg.w0_2 transferListener) {
        mm.h_2.w(transferListener, "transferListener");
        // Listener registration goes straight through to upstream.
        upstream.c(transferListener);
    }

    @Override
    public final void close() throws IOException {
        upstream.close();
    }

    @Override
    public final Map f() {
        // Response headers are never reported, whatever upstream returns.
        final Map<String, List<String>> emptyMap = Collections.emptyMap();
        return emptyMap;
    }

    @Override
    public final Uri j() {
        return upstream.j();
    }

    @Override
    public final long k(dg.p_2 dataSpec) throws IOException {
        mm.h_2.w(dataSpec, "dataSpec");
        final String uri = dataSpec.a.toString();
        mm.h_2.v(uri, "toString(...)");
        // The data spec's URI carries the index of the page to load
        final int index = Integer.parseInt(uri);

        LoadPageTask loadTask = new LoadPageTask(this, index, null);
        TrackLocation location = (TrackLocation) com.bumptech.glide.e_2.h1(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, loadTask);
        String resolved;
        if (location instanceof LocalTrack) {
            resolved = Uri.fromFile(new File(((LocalTrack) location).path)).toString();
        } else {
            if (!(location instanceof RemoteTrack)) {
                // A location that is neither local nor remote returns 0 without opening upstream.
                return 0L;
            }
            resolved = ((RemoteTrack) location).url;
        }
        mm.h_2.t(resolved);

        dg.o_2 builder = dataSpec.a();
        // Only the URI is replaced before upstream opens the spec.
        builder.a = Uri.parse(resolved);
        final dg.p_2 dataSpec2 = builder.a();

        return upstream.k(dataSpec2);
    }

    @Override
    public final int p(byte[] buffer, int offset, int length) throws IOException {
        mm.h_2.w(buffer, "buffer");
        return upstream.p(buffer, offset, length);
    }
}
