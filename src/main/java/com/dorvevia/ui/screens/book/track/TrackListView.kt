/*
 * Shows a book's track list in Compose. TrackListView collects the view model's tracks flow. Once
 * that flow is non-null, it draws a header with download text, a subtitle and a switch, then a
 * divider, then a lazy list of rows. TrackItem draws each row: it colors the name and time by
 * whether the track is active, and shows a spinner during a download or a colored dot otherwise.
 * Taps pass the row's track id up through onPress, and the switch calls toggleDownloadingForBook.
 */
package com.dorvevia.ui.screens.book.track

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.dorvevia.ui.components.TrackOrBookmarkRow
import com.dorvevia.ui.components.widgets.BSASwitch
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.theme.Gray500 as gray500
import com.dorvevia.ui.theme.Green600 as green600
import com.dorvevia.ui.theme.Yellow200 as yellow200

import app.track.ActiveTrackState
import app.track.DownloadState
import app.track.ITrackViewModel
import app.track.NotActiveTrackState
import app.track.TrackViewProjectionKey
import app.track2.TrackId

/**
 * Draws one track row from its projection. It shows the name, a time column and a download
 * indicator, and a tap reports the projection's trackId to onPress.
 */
@Composable
private fun TrackItem(
    trackProjection: TrackViewProjectionKey,
    onPress: (TrackId) -> Unit
) {
    // Local alias for the projection, so the state checks below read shorter; the tap lambda still
    // reads trackProjection.projection directly.
    val track = trackProjection.projection

    TrackOrBookmarkRow(
        trackProjection,
        { onPress(trackProjection.projection.trackId) }
    ) {
        // Track name
        Text(
            track.userFacingName,
            Modifier.weight(8f),
            when (track.trackState) {
                is ActiveTrackState -> DownpourTheme.colors.primary
                is NotActiveTrackState -> DownpourTheme.colors.textPrimary
            },
            style = MaterialTheme.typography.body1
        )

        // Playtime counter remaining track time or full track length
        when (val trackState = track.trackState) {
            is ActiveTrackState -> {
                // An active track shows its remaining time in the primary color, matching the name
                // above.
                Text(
                    trackState.remainingTime,
                    color = DownpourTheme.colors.primary,
                    style = MaterialTheme.typography.body1
                )
            }
            is NotActiveTrackState -> {
                // A track that isn't active shows its play time in the normal text color.
                Text(
                    trackState.playTime,
                    color = DownpourTheme.colors.textPrimary,
                    style = MaterialTheme.typography.body1
                )
            }
        }

        // Download Status Indicator
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(
                    start = if (track.downloadState == DownloadState.DownloadingInProgress) 8.dp else 12.dp,
                    end = if (track.downloadState == DownloadState.DownloadingInProgress) 4.dp else 8.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // While a download is in progress the indicator is a 14dp spinner with padding 8dp
            // start and 4dp end. Every other state gets an 8dp dot with padding 12dp start and 8dp
            // end.
            when (track.downloadState) {
                DownloadState.DownloadingInProgress -> {
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        color = DownpourTheme.colors.textSecondary,
                        strokeWidth = 2.dp
                    )
                }
                else -> {
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(getColor(track.downloadState))
                    )
                }
            }
        }
    }
}

/**
 * The when has no else branch, so it must cover every DownloadState value, and adding a state
 * makes this function fail to compile until it gets a color.
 */
private fun getColor(status: DownloadState) = when (status) {
    DownloadState.NotDownloaded -> gray500
    DownloadState.Downloaded -> green600
    DownloadState.DownloadingInProgress -> yellow200
}

/**
 * Screen-level list. tracks, downloadedText, subtitle and isPlayable come from the view model's
 * state flows, and changes in them recompose the affected parts.
 */
@Composable
fun TrackListView(
    viewModel: ITrackViewModel,
    onPress: (TrackId) -> Unit,
    toggleDownloadingForBook: () -> Unit
) {
    // A null value means there are no tracks yet: the header and divider are skipped and the list
    // below stays empty.
    val tracks by viewModel.tracks.collectAsState()

    Column {
        if (tracks != null) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // These three flows are collected inside the header row, so they are only read
                // once tracks is non-null.
                val downloadedText by viewModel.downloadedText.collectAsState()
                val subtitle by viewModel.subtitle.collectAsState()
                val isPlayable by viewModel.isPlayable.collectAsState()

                Column(
                    modifier = Modifier.padding(top = 3.dp)
                ) {
                    // Appends the literal text " Downloaded" to whatever string the view model
                    // supplies.
                    Text(
                        text = downloadedText + " Downloaded",
                        color = DownpourTheme.colors.textPrimary,
                        style = MaterialTheme.typography.h5
                    )
                    Text(
                        text = subtitle,
                        color = DownpourTheme.colors.textSecondary,
                        style = MaterialTheme.typography.subtitle2
                    )
                }

                // The new checked value is ignored and the switch only mirrors isPlayable, so it
                // changes visibly only after the view model updates that flow.
                BSASwitch(
                    checked = isPlayable,
                    onCheckedChange = { toggleDownloadingForBook() }
                )
            }

            Divider(
                color = DownpourTheme.colors.border,
                thickness = 1.dp,
            )
        }
        // The list is always composed, even when tracks is null, and in that case it simply has no
        // items.
        LazyColumn(
            modifier = Modifier.fillMaxHeight()
        ) {
            // LazyColumn requires keys to be unique among its items, so each row is keyed by its
            // track id. A track keeps its row while its projection changes.
            tracks?.let { nonNullTracks ->
                items(
                    nonNullTracks,
                    key = { it.projection.trackId.toString() }
                ) { item ->
                    TrackItem(item, onPress)
                }
            }
        }
    }
}
