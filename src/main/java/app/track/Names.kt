// SQLDelight 2.0.2 classes that the legacy schema files (app/database2) import from this package under other names.
package app.track

typealias Database = app.cash.sqldelight.db.SqlDriver
typealias TrackMark = app.cash.sqldelight.db.AfterVersion

/** The track screen's name for a track's download state (TrackListView, TransformSuspendLambda). */
typealias DownloadState = TrackDownloadState
