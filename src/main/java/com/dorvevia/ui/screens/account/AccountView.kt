package com.dorvevia.ui.screens.account

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.components.BSAActionButton
import com.dorvevia.ui.components.BSAOutlineButton
import com.dorvevia.ui.components.UserImage
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.utils.asState
import com.dorvevia.unlimited.R
import java.util.Locale
import userstate.CurrentUserState

// The account tab's two states: signed out (Sign In / Create an Account) and signed in (the user's
// picture and name, the title and download counts, Log Out). AccountVIewKt.kt holds the compiled
// form of these composables (explicit Composer calls), which Kotlin source cannot call.

const val SIGNED_OUT_ACCOUNT_VIEW_SIGN_IN_BUTTON_TEST_TAG: String = "signed-out-account-view-sign-in-button"

/** Test tag of the signed-out view's Create an Account button. */
const val SIGNED_OUT_ACCOUNT_VIEW_CREATE_AN_ACCOUNT_BUTTON_TEST_TAG: String = "signed-out-account-view-create-account-button"

/**
 * The account tab with nobody (or only the demo account) signed in: the placeholder user picture
 * over the Sign In and Create an Account buttons.
 */
@Composable
fun AccountLoggedOutView(openSignIn: () -> Unit, openCreateAccount: () -> Unit) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            UserImage(R.drawable.user, R.drawable.user, 120.dp, 50.dp, 26.dp)
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BSAActionButton(
                openSignIn,
                "Sign In",
                Modifier
                    .fillMaxWidth(0.75f)
                    .testTag(SIGNED_OUT_ACCOUNT_VIEW_SIGN_IN_BUTTON_TEST_TAG),
            )
            Spacer(modifier = Modifier.height(16.dp))
            BSAOutlineButton(
                openCreateAccount,
                "Create an Account",
                Modifier
                    .fillMaxWidth(0.75f)
                    .testTag(SIGNED_OUT_ACCOUNT_VIEW_CREATE_AN_ACCOUNT_BUTTON_TEST_TAG),
            )
        }
    }
}

/**
 * The signed-in account tab: the user's picture and lower-cased name on the accent background,
 * then the AudioBooks count (the user's titles) beside the Downloads count ([numberOfTitles]),
 * and Log Out.
 */
@Composable
fun AccountView(user: CurrentUserState, numberOfTitles: Int, onLogoutPressed: () -> Unit) {
    Column(modifier = Modifier.background(DownpourTheme.colors.uiBackgroundAccent, RectangleShape)) {
        UserImage(user.avatarUrl, R.drawable.user, 120.dp, 50.dp, 26.dp)
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        Text(
            text = user.userName.lowercase(Locale.ROOT),
            modifier = Modifier.fillMaxWidth(),
            color = DownpourTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(55.dp))
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DownpourTheme.colors.uiBackground, RectangleShape),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val store = BSAContext.store
            val library by store.asState({ it.select { state -> state.userLibrary } }, store.state.userLibrary)
            AccountInfoBlocks(library.allUserBooks.size.toString(), numberOfTitles.toString())
            Spacer(modifier = Modifier.height(50.dp))
            BSAOutlineButton(onLogoutPressed, "Log Out", Modifier.fillMaxWidth(0.75f))
        }
    }
}

/** The bordered row of the two counts, each half of the width, the Downloads half with its own border. */
@Composable
fun AccountInfoBlocks(audioBookCount: String, downloadBookCount: String) {
    val borderColor = DownpourTheme.colors.borderLight
    Row(
        modifier = Modifier
            .border(1.dp, borderColor, RectangleShape)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        AccountBlock(audioBookCount, "AudioBooks", Modifier.weight(0.5f))
        AccountBlock(
            downloadBookCount,
            "Downloads",
            Modifier
                .weight(0.5f)
                .border(1.dp, borderColor, RectangleShape),
        )
    }
}

/** A count in bold over its caption. */
@Composable
fun AccountBlock(info: String, description: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = info,
            color = DownpourTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h5,
        )
        Text(
            text = description,
            color = DownpourTheme.colors.textSecondary,
            style = MaterialTheme.typography.body2,
        )
    }
}
