/*
 * Shows the settings screen: on entry it runs the settings sync effect once, then binds the
 * store's user state to SettingsView. If no user is signed in, a fixed fallback SettingsData is
 * shown and the screen is treated as a demo account. Edits dispatch a settings sync action with
 * the whole settings object, and the sync button dispatches an enable action. The remaining
 * callbacks navigate to fixed leaf routes or open an email chooser.
 */
package com.dorvevia.ui.navigation

import app.result.SetSyncEnabledUseCase
import app.result.UserSettingsSyncUseCase
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.state2.AppState
import com.dorvevia.ui.screens.account.SettingsView
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.utils.asState
import com.dorvevia.ui.utils.LocalBuild as localBuild
import com.dorvevia.unlimited.R
import java.util.UUID
import app.settings.LockScreenControl
import store.AppStore
import userstate.CurrentUserState
import userstate.UserSettings

internal class SettingsRouteContent(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        val store = BSAContext.store
        // A random key is kept by remember, so recomposition reuses it and the effect is not
        // restarted; leaving and re-entering composition makes a new key and runs the sync again.
        val key = remember { UUID.randomUUID().toString() }
        LaunchedEffect(key1 = key) {
            runSettingsSyncEffect(store)
        }
        // The by delegate reads the state's current value, so this composable recomposes when
        // userState changes.
        val userState by store.asState(
            { it.select(::selectSettingsData) },
            (store.state!! as AppState).userState,
        )
        val context = LocalContext.current
        // Placeholder account shown while no user is signed in
        val user: UserSettings = userState.currentUser ?: com.dorvevia.ui.screens.account.SettingsData(
            defaultAudioSkipTime = com.soywiz.klock.TimeSpan(30000.0),
            defaultPlaybackSpeed = 1f,
            askToSync = true,
            cellDownloadsAllowed = false,
            lockScreenControl = LockScreenControl.BOOKMARK,
            doubleTapPauseToBookmark = false,
            autoCompleteBook = false,
            autoDeleteBook = false,
            isBookmarkCreatedAtSortAsc = false,
            automaticallyStartDownload = false,
        )
        // With no current user this defaults to true, matching the fallback account above.
        val isDemo = userState.currentUser?.isDemoAccount ?: true
        // Reads this app's own package info; a null versionName becomes an empty string.
        val version: String = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        val build = localBuild.version.code.toString()
        SettingsView(
            account = user,
            isDemoUser = isDemo,
            version = version,
            build = build,
            onSettingsChange = { settings -> handleSettingsChange(store, settings) },
            onSendEmail = { context.sendSupportEmail() },
            onTermsOfService = { navigateToTermsOfService(navController) },
            onPrivacy = { navigateToPrivacyPolicy(navController) },
            onLicense = { navigateToLibraryLicense(navController) },
            onSync = { enableOption(store) },
            onUserStats = { navigateToUserStats(navController) }
        )
    }

    private fun selectSettingsData(state: AppState) = state.userState

    /**
     * Declared on Context so getString and startActivity use the composition's context.
     */
    private fun Context.sendSupportEmail() {
        // ACTION_SENDTO with a mailto URI limits the handlers to email apps, and the address is
        // taken from a string resource.
        val i = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.fromParts(
                "mailto",
                getString(R.string.support_email_address),
                null
            )
            putExtra(Intent.EXTRA_SUBJECT, "")
            putExtra(Intent.EXTRA_TEXT, "")
        }
        // Wrapping the intent in createChooser makes the picker appear even when a default email
        // app is set.
        startActivity(Intent.createChooser(i, "Choose an Email client :"))
    }

    private fun handleSettingsChange(store: AppStore, settings: UserSettings) {
        store.dispatch(UserSettingsSyncUseCase(settings))
    }

    private fun navigateToLibraryLicense(navigator: NavController) {
        navigator.navigate(
            LeafScreen.LibraryLicense.route
        )
    }

    private fun navigateToTermsOfService(navigator: NavController) {
        navigator.navigate(
            LeafScreen.TermsOfService.route
        )
    }

    private fun navigateToPrivacyPolicy(navigator: NavController) {
        navigator.navigate(
            LeafScreen.PrivacyPolicy.route
        )
    }

    private fun navigateToUserStats(navigator: NavController) {
        navigator.navigate(
            LeafScreen.UserStats.route
        )
    }

    /**
     * This is the only place that dispatches the sync flag, and it always passes true.
     */
    private fun enableOption(store: AppStore) {
        store.dispatch(SetSyncEnabledUseCase(true))
    }
}
