package com.dorvevia.ui.screens.account

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import com.dorvevia.ui.AppHost
import com.dorvevia.ui.MainActivity
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storeserver.StoreServer

/** The account jobs, driven from the library start screen through the Account tab, as a user would. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    companion object {
        private lateinit var server: StoreServer

        @JvmStatic @BeforeClass
        fun startServer() { server = AppHost.startStore() }

        @JvmStatic @AfterClass
        fun stopServer() = AppHost.stopStore(server)
    }

    @get:Rule(order = 0)
    val host = AppHost()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /** The player sheet lies over the content area under Robolectric, so content buttons get their click action. */
    private fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForRequest(method: String, path: String, body: String = "") =
        compose.waitUntil(20_000) { server.received.any { it.method == method && it.path == path && body in it.body } }

    private fun type(field: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(field)).performTextInput(text)

    private fun openAccountTab() = compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Account").performClick()

    private fun signIn(userName: String, password: String) {
        openAccountTab()
        compose.onNodeWithTag(ACCOUNT_TAB_LOGOUT_SIGN_IN_BUTTON_TEST_TAG).tap()
        compose.onNodeWithTag("sign_in_email_input").performTextInput(userName)
        compose.onNodeWithTag("sign_in_password_input").performTextInput(password)
        compose.onNodeWithTag("sign_in_sign_in_button").tap()
    }

    @Test
    fun signInShowsTheReadersLibrary() {
        signIn("reader@example.com", "listen123")
        waitForRequest("POST", "/account/login", "reader@example.com")
        waitForText("A Study in Scarlet")
    }

    @Test
    fun aWrongPasswordKeepsTheSignInForm() {
        signIn("reader@example.com", "wrong")
        waitForRequest("POST", "/account/login", "wrong")
        compose.waitForIdle()
        compose.onNodeWithTag("sign_in_sign_in_button").assertExists()
        compose.onNodeWithText("Log Out").assertDoesNotExist()
    }

    @Test
    fun resetPasswordSendsTheEmailToTheServer() {
        openAccountTab()
        compose.onNodeWithTag(ACCOUNT_TAB_LOGOUT_SIGN_IN_BUTTON_TEST_TAG).tap()
        compose.onNodeWithText("Forgot password").tap()
        type("Email", "reader@example.com")
        compose.onNodeWithText("Submit").assertIsEnabled().tap()
        waitForRequest("POST", "/account/resetpassword", "reader@example.com")
        assertTrue(server.state.account("reader@example.com")!!.passwordResets > 0)
    }

}
