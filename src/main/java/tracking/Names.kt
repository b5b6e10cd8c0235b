package tracking

import app.track2.TrackListWithDownloadableFiles
import app.track3.TrackDTO

/** What TrackRequestBuilder and the track continuations build from: the track side of the downloads. */
typealias TrackDependencies = app.track2.FileStorage

/** The server's track list of a book (TrackFetchContinuation). */
typealias FetchTracksResponse = List<TrackDTO>

/** The stored tracks of a book with their files (TrackUpdateContinuation). */
typealias UpdateTracksFilesResponse = TrackListWithDownloadableFiles
