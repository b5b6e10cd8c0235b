/*
 * Collects flow values and applies them to the MediaService's player, with mode choosing what each
 * emission means. Modes 0 and 1 take Unit ticks and call applyPlaybackSettings. Mode 0 reseeks the
 * player to where it already is; any other mode restores play-when-ready, speed and the requested
 * position from the player data source. Other modes take a nullable PlayList and skip it when it
 * matches service.playbackState by sku and per-index track id. Otherwise they store it there and
 * pass one MediaMetadataCompat and one PlayInfo per track to service.preparePlaylist. When
 * currentPlayer or deviceId is null, the path ends in mm.h_2.r1 followed by throw null, so it
 * cannot return normally.
 */
package playback;

import app.audiobook.BookDao;
import app.audiobook.BookProduct;
import app.library.state.ActiveBook;
import media.PlayInfo;
import app.playback2.PlayTime;
import app.track2.License;
import app.track2.Track;
import app.track2.TrackId;
import app.track2.TrackWithDownloadableFile;
import hashing.HashUtils;

import com.dorvevia.player.MediaService;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.time.Duration;
import time.DurationCalls;

public final class PlaybackCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * 0 and 1 select the Unit-tick behaviors; any other value makes emit treat each value as a
     * PlayList.
     */
    public final int mode;
    public final MediaService service;

    public PlaybackCollector(MediaService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    /**
     * Shared by both Unit modes. The switch treats every mode other than 0 as the settings-restore
     * case.
     */
    public final kotlin.Unit applyPlaybackSettings() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0: {
                Player player = this.service.currentPlayer;
                if (player != null) {
                    // The seek targets the item index and position the player already reports, so
                    // the playback point stays where it was.
                    int index = player.getCurrentMediaItemIndex();
                    Player player2 = this.service.currentPlayer;
                    if (player2 != null) {
                        long position = player2.getCurrentPosition();
                        ((BasePlayer) player).seekTo(index, position);
                        return unit;
                    }
                }
                mm.h_2.r1("currentPlayer");
                throw null;
            }
            default: {
                Player player = this.service.currentPlayer;
                if (player != null) {
                    // The requested place is read first: playback starting below saves the player's
                    // own (old) place as the data source's position.
                    PlayerPosition requested = this.service.getPlayerDataSource().getPosition();
                    // playWhenReady is taken from the data source, not from the player's current
                    // state.
                    player.setPlayWhenReady(this.service.getPlayerDataSource().getPlayWhenReady());
                    Player player2 = this.service.currentPlayer;
                    if (player2 != null) {
                        float speed = ((Number) this.service.getPlayerDataSource().playbackSpeed.getValue()).floatValue();
                        Player engine = (BasePlayer) player2;
                        // Only the speed is replaced; the player's current pitch is carried over.
                        engine.setPlaybackParameters(new PlaybackParameters(speed, engine.getPlaybackParameters().pitch));
                        Player player3 = this.service.currentPlayer;
                        if (player3 != null) {
                            int trackIndex = requested.trackIndex;
                            long positionMs = requested.resumePosition;
                            ((BasePlayer) player3).seekTo(trackIndex, positionMs);
                            return unit;
                        }
                        mm.h_2.r1("currentPlayer");
                        throw null;
                    }
                }
                mm.h_2.r1("currentPlayer");
                throw null;
            }
        }
    }

    @Override
    public final Object emit(Object object, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit it = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0: {
                // The Unit payload carries nothing; each tick just reapplies the settings.
                kotlin.Unit unit = (kotlin.Unit) object;
                this.applyPlaybackSettings();
                return it;
            }
            case 1: {
                kotlin.Unit unit2 = (kotlin.Unit) object;
                this.applyPlaybackSettings();
                return it;
            }
            default: {
                PlayList playList = (PlayList) object;
                MediaService mediaService = this.service;
                // A null playlist skips the comparison and goes straight to clearing the stored
                // playlist below.
                if (playList != null) {
                    BookDao bookDao = playList.playingBook.book;
                    // A playlist whose active book is null gives a null sku. An absent current
                    // playlist, state or book gives a null currentSku.
                    String newSku = bookDao != null ? bookDao.activeProduct.getSku() : null;
                    PlayList currentPlayList = mediaService.playbackState;
                    ActiveBook currentState;
                    BookDao currentBook;
                    String currentSku;
                    if (currentPlayList != null && (currentState = currentPlayList.playingBook) != null
                            && (currentBook = currentState.book) != null) {
                        currentSku = currentBook.activeProduct.getSku();
                    } else {
                        currentSku = null;
                    }
                    // Same book with the same tracks as the current playlist: nothing to update.
                    if (mm.h_2.d(newSku, currentSku)) {
                        // Only indexes of the new list are checked, each against the current
                        // playlist's track at the same index, or null when that is missing. An
                        // empty new list returns at once. The loop also returns when every pair
                        // passes mm.h_2.d, so only a failing pair falls through to the rebuild.
                        kotlin.collections.IndexingIterable indexedTracks = sm.v_2.q2(playList.tracks);
                        if ((Object) indexedTracks instanceof Collection && ((Collection) (Object) indexedTracks).isEmpty()) {
                            return it;
                        }
                        Iterator iterator = indexedTracks.iterator();
                        TrackId trackId;
                        TrackId currentTrackId;
                        do {
                            if (!iterator.hasNext()) {
                                return it;
                            }
                            kotlin.collections.IndexedValue indexedValue = (kotlin.collections.IndexedValue) iterator.next();
                            int index = indexedValue.getIndex();
                            trackId = ((TrackWithDownloadableFile) indexedValue.getValue()).track.trackId;
                            PlayList playList3 = mediaService.playbackState;
                            List currentTracks;
                            TrackWithDownloadableFile currentTrack;
                            Track track;
                            if (playList3 != null && (currentTracks = playList3.tracks) != null
                                    && (currentTrack = (TrackWithDownloadableFile) sm.v_2.G1(index, currentTracks)) != null
                                    && (track = currentTrack.track) != null) {
                                currentTrackId = track.trackId;
                            } else {
                                currentTrackId = null;
                            }
                        } while (mm.h_2.d(trackId, currentTrackId));
                    }
                }
                // The new playlist, or null, replaces the stored one before preparing, so the next
                // emission is compared against it.
                mediaService.playbackState = playList;
                List metaList = kotlin.collections.EmptyList.INSTANCE;
                List trackData;
                if (playList != null) {
                    Iterable iterable = playList.tracks;
                    // One metadata item per track, in list order; the loop index becomes that
                    // item's MEDIA_URI.
                    ArrayList childrenList = new ArrayList<>(sm.s_2.i1(iterable, 10));
                    int index = 0;
                    for (Object obj : iterable) {
                        int nextIndex = index + 1;
                        // index can only go negative by overflowing past Integer.MAX_VALUE, and
                        // this branch guards that case.
                        if (index < 0) {
                            gm.i_2.L0();
                            throw null;
                        }
                        Track track = ((TrackWithDownloadableFile) obj).track;
                        // list3 holds every track of the playlist and is rebuilt for each track.
                        // Its size becomes NUM_TRACKS, and its leading tracks feed the
                        // elapsed-time sum.
                        ArrayList list3 = new ArrayList<>(sm.s_2.i1(iterable, 10));
                        for (TrackWithDownloadableFile trackWithFile : (Iterable<TrackWithDownloadableFile>) iterable) {
                            list3.add(trackWithFile.track);
                        }
                        mm.h_2.w(track, "track");
                        ActiveBook state = playList.playingBook;
                        mm.h_2.w(state, "state");
                        android.support.v4.media.MediaMetadataCompat.Builder mBuilder = new android.support.v4.media.MediaMetadataCompat.Builder();
                        BookDao book = state.book;
                        BookProduct product;
                        String sku;
                        if (book != null && (product = book.activeProduct) != null) {
                            sku = product.getSku();
                        } else {
                            sku = null;
                        }
                        TrackId trackId2 = track.trackId;
                        // MEDIA_ID is built by HashUtils.concat from "bookd:", the sku (null when
                        // the book or product is missing), ":track:" and the track's system name.
                        mBuilder.putString("android.media.metadata.MEDIA_ID", HashUtils.concat("bookd:", sku, ":track:", trackId2.systemName));
                        // MEDIA_URI holds the track's position in the list as text, e.g. "0" for
                        // the first track.
                        mBuilder.putString("android.media.metadata.MEDIA_URI", String.valueOf(index));
                        mm.h_2.t(book);
                        mBuilder.putString("android.media.metadata.DISPLAY_ICON_URI", book.imageUrl.toString());
                        mBuilder.putString("android.media.metadata.AUTHOR", book.author);
                        mBuilder.putString("android.media.metadata.TITLE", track.userFacingName.value);
                        mBuilder.putLong("android.media.metadata.DURATION", DurationCalls.inWholeMilliseconds(track.getPlayTime()));
                        mBuilder.putLong("android.media.metadata.NUM_TRACKS", list3.size());
                        int sortOrder = track.sortOrderAsc;
                        // TRACK_NUMBER is the track's sortOrderAsc, not its list index; the same
                        // value minus one is passed to sm.v_2.g2 for the sum below.
                        mBuilder.putLong("android.media.metadata.TRACK_NUMBER", sortOrder);
                        mBuilder.putString("android.media.metadata.ALBUM", book.title);
                        mBuilder.putLong("com.dorvevia.player.meta.BOOK_DURATION", book.runtime.millis);
                        mBuilder.putString("com.dorvevia.player.meta.SKU", trackId2.bookProductId.sku);
                        mBuilder.putString("com.dorvevia.player.meta.TRACK_SYSTEM_NAME", trackId2.systemName);
                        // Play time of all tracks before this one
                        Iterable previousTracks = sm.v_2.g2(list3, sortOrder - 1);
                        // Each previous track's play time is rounded to whole milliseconds before
                        // summing.
                        ArrayList playTimes = new ArrayList<>(sm.s_2.i1(previousTracks, 10));
                        for (Track previous : (Iterable<Track>) previousTracks) {
                            long millis = DurationCalls.inWholeMilliseconds(previous.getPlayTime());
                            playTimes.add(new PlayTime(millis));
                        }
                        // The reduction starts from the first PlayTime and adds each later one
                        // with plus. For example, previous tracks of 60000 and 90000 ms give
                        // 150000. With no previous tracks total stays null, and 0 is stored.
                        Iterator iterator3 = playTimes.iterator();
                        Object total;
                        if (!iterator3.hasNext()) {
                            total = null;
                        } else {
                            total = iterator3.next();
                            while (iterator3.hasNext()) {
                                total = ((PlayTime) iterator3.next()).plus((PlayTime) total);
                            }
                        }
                        PlayTime timeToThisPoint = (PlayTime) total;
                        mBuilder.putLong("com.dorvevia.player.meta.TIME_TO_THIS_POINT", timeToThisPoint != null ? timeToThisPoint.millis : 0L);
                        childrenList.add(mBuilder.build());
                        index = nextIndex;
                    }
                    // The two lists swap roles here: metaList now holds the track metadata, and
                    // trackData is still the empty list until the PlayInfo values replace it
                    // below.
                    trackData = metaList;
                    metaList = childrenList;
                } else {
                    // With a null playlist both lists passed to preparePlaylist are empty.
                    trackData = metaList;
                }
                if (playList != null) {
                    String deviceId = mediaService.deviceId;
                    // A playlist is only prepared with a deviceId; a null id ends in mm.h_2.r1 and
                    // throw null.
                    if (deviceId == null) {
                        mm.h_2.r1("deviceId");
                        throw null;
                    }
                    Iterable iterable = playList.tracks;
                    ArrayList tracksList = new ArrayList<>(sm.s_2.i1(iterable, 10));
                    for (TrackWithDownloadableFile trackWithFile : (Iterable<TrackWithDownloadableFile>) iterable) {
                        Track track = trackWithFile.track;
                        License license = track.license;
                        // A track without a license puts a null license value in its PlayInfo.
                        String source = license != null ? license.value : null;
                        String systemName = track.trackId.systemName;
                        ActiveBook state = playList.playingBook;
                        BookDao book = state.book;
                        mm.h_2.t(book);
                        com.soywiz.klock.DateTime purchaseDate = book.purchaseDate;
                        mm.h_2.t(purchaseDate);
                        // The purchase date goes in as Unix milliseconds held in a double.
                        double value = purchaseDate.getUnixMillis();
                        String bookId = state.book.bookId;
                        tracksList.add(new PlayInfo(source, systemName, value, bookId, deviceId));
                    }
                    trackData = tracksList;
                }
                // Start index, play-when-ready and resume position come from the player data
                // source, not from the playlist.
                mediaService.preparePlaylist(metaList, trackData, mediaService.getPlayerDataSource().getPosition().trackIndex,
                        mediaService.getPlayerDataSource().getPlayWhenReady(), mediaService.getPlayerDataSource().getPosition().resumePosition);
                return it;
            }
        }
    }
}
