/*
 * Builds the player screen: a cover with a switchable overlay, a seek slider, elapsed and
 * remaining track times, transport buttons and a bottom bar, all inside a slide-up sheet that
 * holds either a play-speed picker or a sleep-timer picker. NowPlayingView owns the screen state:
 * the sheet-open flag, which picker to show, the drag position, the overlay toggle and both picker
 * states. It passes that state down as MutableState objects or callbacks, and the private rows
 * only read meta and fire callbacks. No playback state is changed here: user actions leave through
 * callback parameters, and shown values come back in through nowPlayingMeta, playIcon and
 * sleepTimerState.
 */
package com.dorvevia.ui.screens.book

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.dorvevia.ui.screens.cast.CastButton
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.components.HeaderCoverImage
import com.dorvevia.ui.components.ImageOverlay
import com.dorvevia.ui.components.InfoButtonOverlay
import com.dorvevia.ui.components.SlideUpView
import com.dorvevia.ui.components.core.NowPlayingTopAppBar
import com.dorvevia.ui.components.widgets.WeightEntryState
import com.dorvevia.ui.components.widgets.PlaySpeedPickerWidget
import com.dorvevia.ui.components.widgets.rememberWeightEntryState
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.viewmodel.NotRunning
import com.dorvevia.ui.viewmodel.NowPlayingMeta
import com.dorvevia.ui.viewmodel.Running
import com.dorvevia.ui.viewmodel.SleepTimerState
import com.dorvevia.unlimited.R
import format.formatDuration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import playback.BookGlobalProgress
import skip.SkipTime
import app.playback2.PlayTime
import app.playback2.TimeFormat

/**
 * These strings are set as the semantics contentDescription of the player buttons, not as test
 * tags, so tests locate those buttons by description.
 */
const val PLAYER_GO_BACK_30_SECONDS_TEST_TAG = "PLAYER_GO_BACK_30_SECONDS_TEST_TAG"
const val PLAYER_PLAY_BUTTON_TEST_TAG = "PLAYER_PLAY_BUTTON_TEST_TAG"
const val PLAYER_GO_FORWARD_30_SECONDS_TEST_TAG = "PLAYER_GO_FORWARD_30_SECONDS_TEST_TAG"
const val PLAYER_GO_BACK_ONE_TRACK_TEST_TAG = "PLAYER_GO_BACK_ONE_TRACK"
const val PLAYER_PLAY_GO_FORWARD_ONE_TRACK_TEST_TAG = "PLAYER_PLAY_GO_FORWARD_ONE_TRACK_TEST_TAG"

/**
 * Only nowPlayingMeta, skipTime and sleepTimerState have no defaults. A null meta renders
 * placeholders (zero times, loading text, empty progress), which the preview relies on.
 */
@Composable
fun NowPlayingView(
    nowPlayingMeta: NowPlayingMeta?,
    skipTime: SkipTime,
    playSpeed: Float = 1.0f,
    playIcon: Int = R.drawable.ic_nowplaying_play,
    onTopBarBackClicked: () -> Unit = {},
    onTopBarActionClicked: () -> Unit = {},
    openBookAbout: () -> Unit = {},
    onBookmarkClicked: () -> Unit = {},
    onSkipBackClicked: () -> Unit = {},
    onSkipForwardClicked: () -> Unit = {},
    onPreviousTrackClicked: () -> Unit = {},
    onNextTrackClicked: () -> Unit = {},
    onPlayClicked: () -> Unit = {},
    sleepTimerState: SleepTimerState,
    onSleepTimerStopClicked: () -> Unit = {},
    onStartSleepTimer: (Long, Boolean) -> Unit = { _, _ -> },
    updatePlaySpeed: (Float) -> Unit = {},
    onSeekChanged: (Float) -> Unit = {},
    onSeekStarted: () -> Unit = {}
) {
    // Seeded once from the track progress at first composition. After that it changes only while
    // the slider is dragged, and SeekBarRow reads it only during a drag.
    val dragging = remember { mutableFloatStateOf(nowPlayingMeta?.trackProgress() ?: 0.0f) }
    val showProgress = remember { mutableStateOf(false) }
    val isPlaySpeedSleepTimerWidgetViewOpen = remember { mutableStateOf(false) }

    // Starting value for the sleep timer picker; it lies inside the picker's 50..600 range.
    val timeRemaining = 300

    val sleepTimerPickerState = rememberWeightEntryState(timeRemaining, 50..600)
    // The starting entry is the speed as a whole percent, so playSpeed 1.25 gives 125 and 1.0
    // gives 100, with the picker limited to 50..300.
    val playSpeedState = rememberWeightEntryState((100 * playSpeed).toInt(), 50..300)

    // Keeps its last value after the sheet closes, so the next dismiss still knows which picker
    // was showing.
    var widgetToOpen by remember { mutableStateOf(SlidUpViews.PLAY_SPEED) }

    SlideUpView(
        isPlaySpeedSleepTimerWidgetViewOpen.value,
        onDismiss = {
            // Closing the sheet on the speed widget applies the picked speed.
            if (widgetToOpen == SlidUpViews.PLAY_SPEED) {
                updatePlaySpeed(playSpeedState.value)
            }
            isPlaySpeedSleepTimerWidgetViewOpen.value = false
        },
        hidden = {
            when (widgetToOpen) {
                SlidUpViews.SLEEP_TIMER -> SleepTimerWidget(
                    isPlaySpeedSleepTimerWidgetViewOpen,
                    sleepTimerState,
                    onSleepTimerStopClicked,
                    sleepTimerPickerState,
                    onStartSleepTimer
                )
                SlidUpViews.PLAY_SPEED -> PlaySpeedWidget(
                    isPlaySpeedSleepTimerWidgetViewOpen,
                    playSpeedState,
                    updatePlaySpeed
                )
            }
        }
    ) {
        // ImageWithOverlay has no weight, so it is measured first. The weighted rows then split
        // the remaining height 0.7 (slider) to 1 and 1 (times, track info) to 3 (controls) to 2
        // (bottom bar).
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            ImageWithOverlay(
                nowPlayingMeta,
                showProgress,
                openBookAbout,
                onTopBarBackClicked,
                onTopBarActionClicked
            )

            SeekBarRow(
                onSeekChanged,
                onSeekStarted,
                dragging,
                nowPlayingMeta
            )

            SeekTimeRow(
                nowPlayingMeta
            )

            PlayerControlRow(
                skipTime,
                onSkipBackClicked,
                onPreviousTrackClicked,
                playIcon,
                onPlayClicked,
                onNextTrackClicked,
                onSkipForwardClicked
            )

            BottomControlBar(
                sleepTimerState,
                onBookmarkClicked,
                {
                    // Both bottom-bar actions open the same sheet and only swap its content. The
                    // two writes happen in one click, so the next composition sees the sheet open
                    // with the matching picker.
                    isPlaySpeedSleepTimerWidgetViewOpen.value = true
                    widgetToOpen = SlidUpViews.SLEEP_TIMER
                },
                {
                    isPlaySpeedSleepTimerWidgetViewOpen.value = true
                    widgetToOpen = SlidUpViews.PLAY_SPEED
                }
            )
        }
    }
}

@Preview
@Composable
fun NowPlayingViewPreview() {
    // A null meta, zero skip and stopped timer let the screen render without any player behind it.
    DownpourTheme {
        NowPlayingView(
            nowPlayingMeta = null,
            skipTime = SkipTime(0),
            sleepTimerState = NotRunning
        )
    }
}

/**
 * Draws the cover with a tappable overlay and lays the top app bar over it in the same Box.
 * Tapping the cover flips the shared showProgress flag, which swaps between the book-progress
 * overlay and the info button.
 */
@Composable
private fun ImageWithOverlay(
    meta: NowPlayingMeta?,
    showProgress: MutableState<Boolean>,
    openBookAbout: () -> Unit,
    onTopBarBackClicked: () -> Unit,
    onTopBarActionClicked: () -> Unit
) {
    val configuration = LocalConfiguration.current

    val screenWidthDp = configuration.screenWidthDp

    val screenHeightDp = configuration.screenHeightDp

    // Tall portrait screens get the largest cover: 411x891 dp gives 0.82 and 220 dp. A 360 dp tall
    // landscape screen gives 0.15 and 100 dp. A 891x411 dp landscape screen matches neither test
    // and gets 0.5 and 150 dp.
    val widthFraction = if (screenWidthDp <= screenHeightDp && screenHeightDp >= 500) 0.82f
    else if (screenHeightDp < 400) 0.15f else 0.5f
    val coverSize = if (screenWidthDp <= screenHeightDp && screenHeightDp >= 500) 220.dp
    else if (screenHeightDp < 400) 100.dp else 150.dp

    Box {
        // With no meta the image argument becomes the string "null", because toString is called on
        // a null value.
        HeaderCoverImage(
            meta?.image.toString(),
            widthFraction,
            coverSize,
            70.dp,
            { showProgress.value = !showProgress.value },
            if (showProgress.value) {
                { modifier ->
                    val globalPlayProgress = meta?.globalPlayProgress
                        ?: BookGlobalProgress(0.0, PlayTime(0), PlayTime(0))
                    // Book progress is a fraction shown as a rounded percent in the default
                    // locale, so 0.423 becomes "42%". Without meta, a zero progress object is used
                    // and shows "0%".
                    ImageOverlay(
                        modifier,
                        String.format("%.0f", globalPlayProgress.bookProgress * 100) + "%",
                        globalPlayProgress.timeRemaining.format(TimeFormat.HOUR_MINUTE_LONG_FORM),
                        openBookAbout
                    )
                }
            } else {
                { modifier ->
                    InfoButtonOverlay(modifier, openBookAbout)
                }
            }
        )
        // Walks the context chain through ContextWrapper.baseContext until a FragmentActivity
        // turns up. The cast button needs that activity's fragment manager, so if no
        // FragmentActivity is found the bar shows no cast button.
        NowPlayingTopAppBar(onTopBarBackClicked, onTopBarActionClicked, { generateSequence(LocalContext.current) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<FragmentActivity>().firstOrNull()?.supportFragmentManager?.let { CastButton(Modifier, 12.dp, it) } })
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ColumnScope.SeekTimeRow(
    meta: NowPlayingMeta?
) {
    // Outer row spans the full width so the inner 85% row is centred. The elapsed and remaining
    // labels each take half and are pushed to opposite edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1.0f),
        horizontalArrangement = Arrangement.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(0.85f),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Current play position; it falls back to zero when meta is null.
            val elapsedPlay = (meta?.playPosition ?: PlayTime(0)).format(TimeFormat.HHMMSS)
            Text(
                text = elapsedPlay,
                modifier = Modifier
                    .weight(1.0f)
                    .testTag("player_track_time_position"),
                color = DownpourTheme.colors.textPrimary,
                textAlign = TextAlign.Left,
                style = MaterialTheme.typography.titleSmall
            )
            // Time left on the current track, shown with a leading minus sign.
            val tracklPlay = (meta?.trackTimeRemaining() ?: PlayTime(0)).format(TimeFormat.HHMMSS)
            Text(
                text = "-$tracklPlay",
                modifier = Modifier
                    .weight(1.0f)
                    .testTag("player_track_time_missing_label"),
                color = DownpourTheme.colors.textPrimary,
                textAlign = TextAlign.Right,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
    // Second weighted row, holding the track description at 85% width and centred under the times.
    Row(
        modifier = Modifier
            .fillMaxWidth(0.85f)
            .align(Alignment.CenterHorizontally)
            .weight(1.0f)
    ) {
        val title = meta?.trackInfo ?: "Loading Track List..."
        // Long track info scrolls sideways instead of wrapping, with a gap of a quarter of the
        // container width between repeats.
        Text(
            text = title,
            modifier = Modifier
                .basicMarquee(spacing = MarqueeSpacing.fractionOfContainer(0.25f))
                .testTag("player_track_info_text"),
            color = DownpourTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
    }
}

@Composable
private fun PlaySpeedWidget(
    showDialog: MutableState<Boolean>,
    pickerState: WeightEntryState,
    onSpeedChanged: (speed: Float) -> Unit
) {
    // Tapping here applies the speed and closes the sheet. Dismissing the sheet also applies it,
    // so either path ends with updatePlaySpeed.
    // The speed is picked above the button (chips and a drag row), as the compiled widget shows it.
    Column {
    PlaySpeedPickerWidget(pickerState)
    // The label shows the picker's current value, so it changes as the user picks a speed.
    TextButton(
        onClick = {
            onSpeedChanged(pickerState.value)
            showDialog.value = false
        },
        colors = ButtonDefaults.textButtonColors(contentColor = Color.Black)
    ) {
        Text(text = pickerState.value.toString())
    }
    }
}

@Composable
private fun ColumnScope.PlayerControlRow(
    skipTime: SkipTime,
    onSkipBackClicked: () -> Unit,
    onPreviousTrackClicked: () -> Unit,
    playIcon: Int,
    onPlay: () -> Unit,
    onNextTrackClicked: () -> Unit,
    onSkipForwardClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .weight(3.0f),
        horizontalArrangement = Arrangement.Center
    ) {
        // Buttons are spread evenly over 90% of the width and centred vertically in the tall
        // controls row.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.9f),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same skip length labels both skip buttons: skipTime.millis 30000 gives "-30"
            // here and "+30" on the forward button.
            PlayerButton(
                modifer = Modifier.semantics { contentDescription = PLAYER_GO_BACK_30_SECONDS_TEST_TAG },
                text = "-${(skipTime.millis / 1000).toInt()}",
                onClick = onSkipBackClicked
            )

            PlayerButton(
                modifer = Modifier.semantics { contentDescription = PLAYER_GO_BACK_ONE_TRACK_TEST_TAG },
                icon = R.drawable.ic_nowplaying_previous_track,
                onClick = onPreviousTrackClicked
            )

            // This button also gets a semantics test tag next to its description. Scale 2 doubles
            // its size to 110 dp or 70 dp, depending on the screen.
            PlayerButton(
                modifer = Modifier.semantics {
                    testTag = "player_play_button"
                    contentDescription = PLAYER_PLAY_BUTTON_TEST_TAG
                },
                icon = playIcon,
                scale = 2,
                onClick = onPlay
            )

            PlayerButton(
                modifer = Modifier.semantics { contentDescription = PLAYER_PLAY_GO_FORWARD_ONE_TRACK_TEST_TAG },
                icon = R.drawable.ic_nowplaying_next_track,
                onClick = onNextTrackClicked
            )

            PlayerButton(
                modifer = Modifier.semantics { contentDescription = PLAYER_GO_FORWARD_30_SECONDS_TEST_TAG },
                text = "+${(skipTime.millis / 1000).toInt()}",
                onClick = onSkipForwardClicked
            )
        }
    }
}

@Composable
private fun ColumnScope.SeekBarRow(
    onSeekChanged: (progress: Float) -> Unit,
    onSeek: () -> Unit,
    dragging: MutableState<Float>,
    meta: NowPlayingMeta?
) {
    // Local to this row. While true, the slider shows the dragged value rather than the live track
    // progress, so incoming position updates don't make the thumb jump during a drag.
    val seeking = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .weight(0.7f),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // While the user drags, the slider shows the dragged position instead of the track progress.
        val progress = if (seeking.value == true) dragging.value else meta?.trackProgress() ?: 0.0f

        // onSeek fires on every value change, not just once per drag. Callers see it repeatedly
        // while the thumb moves.
        Slider(
            value = progress,
            onValueChange = {
                onSeek()
                seeking.value = true
                dragging.value = it
            },
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .testTag("player_progress_bar"),
            onValueChangeFinished = {
                onSeekChanged(dragging.value)
                MainScope().launch {
                    seeking.value = false
                }
            },
            colors = SliderDefaults.colors(
                thumbColor = DownpourTheme.colors.primary,
                activeTickColor = DownpourTheme.colors.primary
            )
        )
    }
}

@Composable
fun PlayerButton(
    modifer: Modifier = Modifier,
    icon: Int? = null,
    text: String? = null,
    scale: Int = 1,
    onClick: () -> Unit
) {
    val configuration = LocalConfiguration.current

    val scaleh = configuration.screenWidthDp

    val scalew = configuration.screenHeightDp

    // Screens whose width is no more than their height and whose height is at least 500 dp get 55
    // dp per scale unit; others get 35 dp. Scale 1 on a 411x891 screen gives 55 dp.
    val scaleIcon = (if (scaleh <= scalew && scalew >= 500) scale * 55 else scale * 35).dp

    IconButton(
        onClick = onClick,
        modifier = modifer.size(scaleIcon)
    ) {
        // Icon and text are checked independently, so a button given both shows both stacked in
        // the IconButton.
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(scaleIcon)
            )
        }
        if (text != null) {
            Text(text = text)
        }
    }
}

@Composable
private fun ColumnScope.BottomControlBar(
    sleepTimerState: SleepTimerState,
    onBookmarkClicked: () -> Unit,
    onSleepTimerClicked: () -> Unit,
    onPlaySpeedClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .weight(2.0f)
            .padding(top = 4.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom
    ) {
        // Bookmark, play speed and sleep timer controls are spaced evenly along the bottom edge,
        // with extra bottom padding.
        IconButton(
            onClick = onBookmarkClicked,
            modifier = Modifier.testTag("player_bookmark_button")
        ) {
            Icon(imageVector = Icons.Filled.Star, contentDescription = null)
        }
        IconButton(onClick = onPlaySpeedClicked) {
            Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
        }
        // A stopped timer shows a bell icon, and a running one shows its remaining time. Both open
        // the sleep-timer sheet, and any other timer state shows no control in this slot.
        when (sleepTimerState) {
            is NotRunning -> IconButton(onClick = onSleepTimerClicked) {
                Icon(imageVector = Icons.Filled.Notifications, contentDescription = null)
            }
            is Running -> TextButton(onClick = onSleepTimerClicked) {
                Text(
                    text = formatDuration(sleepTimerState.timeRemaining),
                    color = DownpourTheme.colors.iconSecondary,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            else -> {}
        }
    }
}

@Composable
private fun SleepTimerWidget(
    showDialog: MutableState<Boolean>,
    sleepTimer: SleepTimerState,
    onClose: () -> Unit,
    pickerState: WeightEntryState,
    onSleepChanged: (Long, Boolean) -> Unit
) {
    // The outer button closes the sheet when tapped outside the inner controls. Its colours also
    // make the nested text black.
    TextButton(
        onClick = { showDialog.value = false },
        colors = ButtonDefaults.textButtonColors(contentColor = Color.Black)
    ) {
        // When a timer is running, the sheet offers only the remaining time. Tapping it calls
        // onClose to stop the timer and then closes the sheet.
        if (sleepTimer is Running) {
            TextButton(onClick = {
                onClose()
                showDialog.value = false
            }) {
                Text(text = formatDuration(sleepTimer.timeRemaining))
            }
        } else Column {
            // The picker widget with its "End of track" choice (the decompiled content: SleepTimerWidgetContent).
            com.dorvevia.ui.components.widgets.SleepTimerWidget(pickerState, onStartSleepTimerClicked = { onSleepChanged(it, false); showDialog.value = false },
                onStartSleepTimerEndOfTrackClicked = { onSleepChanged(0L, true); showDialog.value = false })
            // Confirms the current picker value through the same onSleepChanged callback and
            // closes the sheet. The label shows that value.
            TextButton(onClick = {
                onSleepChanged((pickerState.value * 60 * 100).toLong(), false)
                showDialog.value = false
            }) {
                Text(text = pickerState.value.toString())
            }
        }
    }
}
