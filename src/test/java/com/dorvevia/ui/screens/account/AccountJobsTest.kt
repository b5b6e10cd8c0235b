package com.dorvevia.ui.screens.account

import com.dorvevia.ui.AppJobTest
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
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import org.junit.Assert.assertTrue
import org.junit.Test

/** The account jobs, driven from the library start screen through the Account tab, as a user would. */
class AccountJobsTest : AppJobTest() {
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
