package app.render;

import app.track2.Track;
import app.track2.TrackWithDownloadableFile;

import java.util.Comparator;

/**
 * The track lists' sortOrderAsc order (R8 merged the compareBy comparators into one class by kind):
 * kind 8 compares Track, kind 9 TrackWithDownloadableFile by its track.
 */
public final class TrackComparator implements Comparator<Object> {
    public final int kind;

    public TrackComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 8:
                return Integer.compare(((Track) a).sortOrderAsc, ((Track) b).sortOrderAsc);
            case 9:
                return Integer.compare(((TrackWithDownloadableFile) a).track.sortOrderAsc,
                        ((TrackWithDownloadableFile) b).track.sortOrderAsc);
            default:
                throw new IllegalArgumentException("No track comparator of kind " + kind);
        }
    }
}
