/*
 * Wraps a DefaultDataSource so that playback URIs name page indexes. open parses the URI as an
 * index, runs LoadPageTask for it, takes a local file URI or a remote URL from the resulting
 * TrackSource, and opens upstream with that URI. read, close, getUri and addTransferListener go
 * straight to upstream, and response headers are always an empty map.
 */
package playback;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class Repository implements DataSource {
    public final LibraryBrowser playerDataSource;
    public final DataSource upstream;

    public Repository(DefaultDataSource dataSource, LibraryBrowser libraryBrowser) {
        mm.h_2.w(libraryBrowser, "playerDataSource");
        this.upstream = dataSource;
        this.playerDataSource = libraryBrowser;
    }

    @Override
    public final void addTransferListener(final TransferListener transferListener) {
        mm.h_2.w(transferListener, "transferListener");
        upstream.addTransferListener(transferListener);
    }

    @Override
    public final void close() throws IOException {
        upstream.close();
    }

    @Override
    public final Map getResponseHeaders() {
        final Map<String, List<String>> emptyMap = Collections.emptyMap();
        return emptyMap;
    }

    @Override
    public final Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        mm.h_2.w(dataSpec, "dataSpec");
        final String uri = dataSpec.uri.toString();
        mm.h_2.v(uri, "toString(...)");
        // The data spec's URI carries the index of the page to load
        final int index = Integer.parseInt(uri);

        LoadPageTask loadTask = new LoadPageTask(this, index);
        // LoadPageTask runs inside the lambda given to com.bumptech.glide.e_2.h1 with an empty
        // coroutine context, and the result is cast to TrackSource.
        TrackSource location = (TrackSource) com.bumptech.glide.e_2.h1(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> loadTask.run(continuation));
        String resolved;
        if (location instanceof LocalTrack) {
            resolved = Uri.fromFile(new File(((LocalTrack) location).absolutePath)).toString();
        } else {
            if (!(location instanceof RemoteTrack)) {
                // A result that is neither LocalTrack nor RemoteTrack, including null, returns 0
                // without opening upstream.
                return 0L;
            }
            resolved = ((RemoteTrack) location).url;
        }
        mm.h_2.t(resolved);

        // buildUpon keeps every other DataSpec field, such as position and length, so only the URI
        // changes.
        DataSpec.Builder builder = dataSpec.buildUpon();
        builder.setUri(Uri.parse(resolved));
        final DataSpec dataSpec2 = builder.build();

        return upstream.open(dataSpec2);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        mm.h_2.w(buffer, "buffer");
        return upstream.read(buffer, offset, length);
    }
}
