/*
 * Value pair of the active book and its tracks with downloadable files, compared by both parts.
 * PlaybackCollector stores it as the service's playlist and checks new values against it.
 */
package playback;

import app.library.state.ActiveBook;

import app.track2.TrackWithDownloadableFile;

import java.util.List;

public final class PlayList {
    public final ActiveBook playingBook;
    public final List<TrackWithDownloadableFile> tracks;

    public PlayList(ActiveBook activeBook, List tracksWithDownloadableFile) {
        mm.h_2.w(tracksWithDownloadableFile, "tracksWithDownloadableFile");
        this.playingBook = activeBook;
        this.tracks = tracksWithDownloadableFile;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof PlayList) {
            if (mm.h_2.d(this.playingBook, ((PlayList) object).playingBook)) {
                return mm.h_2.d(this.tracks, ((PlayList) object).tracks);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // playingBook is dereferenced directly, so hashing a PlayList whose book is null throws
        // NullPointerException; the constructor only passes the track list through mm.h_2.w.
        return this.playingBook.hashCode() * 31 + this.tracks.hashCode();
    }

    @Override
    public final String toString() {
        return "PlayList(playingBook=" + this.playingBook + ", tracksWithDownloadableFile=" + this.tracks + ")";
    }
}
