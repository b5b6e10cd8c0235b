/*
 * Shows a user's settings as radio, switch and action rows and turns each change into a whole new
 * settings object for the caller. The view keeps no state of its own: every selected radio and
 * switch position is read from account, so a row only shows a new value after the caller passes
 * back the updated account. The local change helper defaults each argument to the current value,
 * so each row passes just the one value it alters before the copy is handed on. The private
 * helpers below draw the section headers, the labels and the three kinds of row.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.settings.LockScreenControl
import com.dorvevia.ui.components.widgets.BSARadioButton
import com.dorvevia.ui.components.widgets.BSASwitch
import com.dorvevia.ui.theme.DownpourTheme
import com.soywiz.klock.TimeSpan
import userstate.UserSettings

/** The skip intervals offered, in seconds. */
private val SKIP_SECONDS = listOf(10, 15, 30, 45, 60)

/** The default playback speeds offered. */
private val PLAYBACK_SPEEDS = listOf(0.75f, 1.0f, 1.25f, 1.5f, 2.0f)

/**
 * The settings screen: the player (skip interval, default speed, what the lock-screen button does,
 * double tap to bookmark), syncing, downloads, bookmarks, and the about rows (support e-mail,
 * listening stats, terms, privacy, licence, version). Every change hands a copy of [account] with
 * that one value changed to [onSettingsChange]; a demo user gets no sync or stats rows.
 */
@Composable
fun SettingsView(
    account: UserSettings,
    isDemoUser: Boolean,
    version: String,
    build: String,
    onSettingsChange: (UserSettings) -> Unit = {},
    onSendEmail: () -> Unit = {},
    onTermsOfService: () -> Unit = {},
    onPrivacy: () -> Unit = {},
    onLicense: () -> Unit = {},
    onSync: () -> Unit = {},
    onUserStats: () -> Unit = {},
) {
    // One changed value, every other value kept.
    fun change(
        skipTime: TimeSpan = account.defaultAudioSkipTime,
        playbackSpeed: Float = account.defaultPlaybackSpeed,
        askToSync: Boolean = account.askToSync,
        doubleTapPauseToBookmark: Boolean = account.doubleTapPauseToBookmark,
        cellDownloadsAllowed: Boolean = account.cellDownloadsAllowed,
        lockScreenControl: LockScreenControl = account.lockScreenControl,
        autoCompleteBook: Boolean = account.autoCompleteBook,
        autoDeleteBook: Boolean = account.autoDeleteBook,
        isBookmarkCreatedAtSortAsc: Boolean = account.isBookmarkCreatedAtSortAsc,
        automaticallyStartDownload: Boolean = account.automaticallyStartDownload,
    ) = onSettingsChange(
        account.clone(
            skipTime, playbackSpeed, askToSync, doubleTapPauseToBookmark, cellDownloadsAllowed,
            lockScreenControl, autoCompleteBook, autoDeleteBook, isBookmarkCreatedAtSortAsc,
            automaticallyStartDownload,
        )
    )

    // A plain scrolling Column, so every row is composed at once; the list is short and fixed
    // apart from the demo-user checks.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
    ) {
        SettingsHeader("Player")
        SettingsLabel("Skip back / forward")
        // seconds is a Double and toInt truncates, so a stored 15.0 s selects the 15 row, while a
        // value not in SKIP_SECONDS, such as 20 s, leaves no row selected.
        val skipSeconds = account.defaultAudioSkipTime.seconds.toInt()
        SKIP_SECONDS.forEach { seconds ->
            SettingsRadioRow("$seconds seconds", skipSeconds == seconds) {
                // TimeSpan is built from milliseconds: the 30 row stores 30 * 1000.0 = 30000.0 ms.
                change(skipTime = TimeSpan(seconds * 1000.0))
            }
        }
        SettingsLabel("Default playback speed")
        PLAYBACK_SPEEDS.forEach { speed ->
            SettingsRadioRow("${speed}x", account.defaultPlaybackSpeed == speed) {
                change(playbackSpeed = speed)
            }
        }
        SettingsLabel("Lock screen button")
        // The lock-screen button has these two rows; choosing one stores that enum value and keeps
        // every other setting.
        SettingsRadioRow("Skip back", account.lockScreenControl == LockScreenControl.SKIP_BACK) {
            change(lockScreenControl = LockScreenControl.SKIP_BACK)
        }
        SettingsRadioRow("Add a bookmark", account.lockScreenControl == LockScreenControl.BOOKMARK) {
            change(lockScreenControl = LockScreenControl.BOOKMARK)
        }
        // A switch row hands its new checked value straight into the one matching argument of
        // change.
        SettingsSwitchRow("Double tap pause to bookmark", account.doubleTapPauseToBookmark) {
            change(doubleTapPauseToBookmark = it)
        }

        // Demo users get no Sync section at all.
        if (!isDemoUser) {
            SettingsHeader("Sync")
            SettingsSwitchRow("Ask before syncing position", account.askToSync) { change(askToSync = it) }
            SettingsActionRow("Delete Account", "settings_sync_row", onSync)
        }

        // Each of these four switches sets one download or completion flag; all other values carry
        // over through change's defaults.
        SettingsHeader("Downloads")
        SettingsSwitchRow("Download over cellular", account.cellDownloadsAllowed) {
            change(cellDownloadsAllowed = it)
        }
        SettingsSwitchRow("Start downloads automatically", account.automaticallyStartDownload) {
            change(automaticallyStartDownload = it)
        }
        SettingsSwitchRow("Mark book complete at the end", account.autoCompleteBook) {
            change(autoCompleteBook = it)
        }
        SettingsSwitchRow("Delete finished books", account.autoDeleteBook) { change(autoDeleteBook = it) }

        SettingsHeader("Bookmarks")
        SettingsSwitchRow("Oldest bookmarks first", account.isBookmarkCreatedAtSortAsc) {
            change(isBookmarkCreatedAtSortAsc = it)
        }

        SettingsHeader("About")
        SettingsActionRow("Email support", "settings_email_row", onSendEmail)
        // Stats are hidden for demo users as well, while the other About rows always show.
        if (!isDemoUser) {
            SettingsActionRow("Listening stats", "settings_user_stats_row", onUserStats)
        }
        SettingsActionRow("Terms of Service", "settings_terms_row", onTermsOfService)
        SettingsActionRow("Privacy Policy", "settings_privacy_row", onPrivacy)
        SettingsActionRow("Library License", "settings_license_row", onLicense)
        // Example: version "2.1" and build "57" read "Version 2.1 (57)".
        Text(
            text = "Version $version ($build)",
            modifier = Modifier.padding(vertical = 16.dp),
            color = DownpourTheme.colors.textSecondary,
            style = MaterialTheme.typography.body2,
        )
    }
}

/**
 * A section title set above a full-width divider.
 */
@Composable
private fun SettingsHeader(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(top = 20.dp, bottom = 8.dp),
        color = DownpourTheme.colors.textPrimary,
        style = MaterialTheme.typography.h6,
    )
    Divider(color = DownpourTheme.colors.border)
}

@Composable
private fun SettingsLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 8.dp),
        color = DownpourTheme.colors.textSecondary,
        style = MaterialTheme.typography.subtitle2,
    )
}

/**
 * Both the row and its radio button call onSelect, so a tap anywhere on the row selects it;
 * selected only reflects what the caller passes in.
 */
@Composable
private fun SettingsRadioRow(label: String, selected: Boolean, onSelect: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onSelect)
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BSARadioButton(selected = selected, onClick = onSelect)
        Text(
            text = label,
            modifier = Modifier.padding(start = 8.dp),
            color = DownpourTheme.colors.textPrimary,
            style = MaterialTheme.typography.body1,
        )
    }
}

/**
 * The label's weight takes the spare width and pushes the switch to the end; only the switch
 * toggles, since the row itself is not clickable.
 */
@Composable
private fun SettingsSwitchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = DownpourTheme.colors.textPrimary,
            style = MaterialTheme.typography.body1,
        )
        BSASwitch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * The tag is applied before clickable and padding, so tests find the whole padded row by its tag
 * and a tap anywhere on it calls onClick.
 */
@Composable
private fun SettingsActionRow(label: String, testTag: String, onClick: () -> Unit) {
    Text(
        text = label,
        modifier = Modifier
            .fillMaxWidth()
            .testTag(testTag)
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
        color = DownpourTheme.colors.textPrimary,
        style = MaterialTheme.typography.body1,
    )
}
