/*
 * Exercises sign-in, sign-up, password reset, account deletion, session restore and log-out
 * through the Account tab. Fields are found by test tag, or by their label text together with
 * hasSetTextAction. Each test checks the fake server's recorded requests (method, path and a part
 * of the body) and its account state, then the AppStore's current user or the screen. Deleting the
 * account or logging out is followed by a sign-in of the demo account, so those tests wait for
 * that login before checking the signed-out view.
 */
package com.dorvevia.ui.screens.account

import com.dorvevia.ui.AppJobTest
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.dorvevia.ui.components.core.SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.text.TextLayoutResult
import com.dorvevia.ui.components.core.TOP_APP_NAV_BAR_ACCOUNT_TEXT_TEST_TAG
import com.dorvevia.ui.theme.getTypography
import org.junit.Test
import storeserver.Account
import com.dorvevia.ui.idleMainLooper
import java.util.concurrent.atomic.AtomicReference
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import store.AppStore

/** The account jobs, driven from the library start screen through the Account tab, as a user would. */
class AccountJobsTest : AppJobTest() {
    /**
     * Only an editable node whose text matches the label is chosen, so a form field is found by
     * its label, as "Email" or "Confirm Password".
     */
    private fun type(field: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(field)).performTextInput(text)

    private fun openAccountTab() = compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Account").performClick()

    private fun signIn(userName: String, password: String) {
        openAccountTab()
        compose.onNodeWithTag(SIGNED_OUT_ACCOUNT_VIEW_SIGN_IN_BUTTON_TEST_TAG).tap()
        compose.onNodeWithTag(ACCOUNT_SIGN_IN_EMAIL_TEXT_INPUT_TEST_TAG).performTextInput(userName)
        compose.onNodeWithTag(ACCOUNT_SIGN_IN_PASSWORD_TEXT_INPUT_TEST_TAG).performTextInput(password)
        compose.onNodeWithTag(ACCOUNT_SIGN_IN_BUTTON_TEST_TAG).tap()
    }

    @Test
    fun signInShowsTheReadersLibrary() {
        signIn("reader@example.com", "listen123")
        // Matching the user name in the body shows the typed value was the one sent.
        waitForRequest("POST", "/account/login", "reader@example.com")
        waitForText("A Study in Scarlet")
    }

    @Test
    fun theAccountToolbarTitleIsSetInTheThemesFont() {
        openAccountTab()
        val layouts = mutableListOf<TextLayoutResult>()
        compose.onNode(hasText("Account") and hasAnyAncestor(hasTestTag(TOP_APP_NAV_BAR_ACCOUNT_TEXT_TEST_TAG)))
            .performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        // The title's font family must be the same as body1's in the theme's typography.
        assertEquals(getTypography().body1.fontFamily, layouts.single().layoutInput.style.fontFamily)
    }

    @Test
    fun aWrongPasswordKeepsTheSignInForm() {
        signIn("reader@example.com", "wrong")
        // Matching "wrong" in the body waits for this attempt; waitForIdle then lets the response
        // be handled before the form is checked.
        waitForRequest("POST", "/account/login", "wrong")
        compose.waitForIdle()
        compose.onNodeWithTag(ACCOUNT_SIGN_IN_BUTTON_TEST_TAG).assertExists()
        compose.onNodeWithText("Log Out").assertDoesNotExist()
    }

    @Test
    fun aUserNameTheRuleRefusesShowsTheRulesMessage() {
        signIn("ab", "listen123")
        // The message gives the minimum of 4 and the actual length of "ab", which is 2.
        waitForText("The Username input was not long enough. Expected 4 characters but has 2 characters")
    }

    @Test
    fun resetPasswordSendsTheEmailToTheServer() {
        openAccountTab()
        compose.onNodeWithTag(SIGNED_OUT_ACCOUNT_VIEW_SIGN_IN_BUTTON_TEST_TAG).tap()
        compose.onNodeWithText("Forgot password").tap()
        type("Email", "reader@example.com")
        compose.onNodeWithText("Submit").assertIsEnabled().tap()
        waitForRequest("POST", "/account/resetpassword", "reader@example.com")
        // The fake server counts resets per account, so a count above zero shows the request
        // reached the account.
        assertTrue(server.state.account("reader@example.com")!!.passwordResets > 0)
    }

    /** Until the signed-in user is [userName] (the demo account is DefaultLoginUseCase's). */
    private fun awaitUser(userName: String) = compose.waitUntil(20_000) {
        // A null current user counts as not yet signed in, and polling goes on.
        idleMainLooper() && GlobalContext.get().get<AppStore>().state.userState.currentUser?.userName == userName
    }

    private fun awaitDemoAccount() = awaitUser("app.general@company.example")

    /** After a sign-in the app shows the library; the Account tab then shows the account view. */
    private fun signInAndOpenAccountView(userName: String, password: String) {
        signIn(userName, password)
        waitForRequest("POST", "/account/login", userName)
        // The sign-in screen is gone once no "Sign In" text and no sign-in button tag remain.
        compose.waitUntil(20_000) { idleMainLooper() && count("Sign In") == 0 && compose.onAllNodes(hasTestTag(ACCOUNT_SIGN_IN_BUTTON_TEST_TAG)).fetchSemanticsNodes().isEmpty() }
        openAccountTab()
        waitForText("Log Out")
    }

    /** The sign-up form up to the password fields: names, and the library picked by typing part of its name. */
    private fun fillSignUp(email: String, password: String, confirm: String) {
        openAccountTab()
        compose.onNodeWithTag(SIGNED_OUT_ACCOUNT_VIEW_CREATE_AN_ACCOUNT_BUTTON_TEST_TAG).tap()
        type("First Name", "Sam")
        type("Last Name", "Newman")
        // Typing "Town" filters the libraries: Harbor Town Library is offered and Hillcrest County
        // Library is not.
        type("Library", "Town")
        waitForText("Harbor Town Library")
        compose.onNodeWithText("Hillcrest County Library").assertDoesNotExist()
        compose.onNodeWithTag(CREATE_ACCOUNT_LIBRARY_ITEM_TEST_TAG).tap()
        // The form scrolls, so the password fields and the create button are brought into view
        // before they are used.
        val form = compose.onNode(hasScrollAction())
        form.performScrollToNode(hasText("Confirm Password"))
        type("Email", email)
        type("Password", password)
        type("Confirm Password", confirm)
        form.performScrollToNode(hasTestTag(CREATE_ACCOUNT_BUTTON_TEST_TAG))
        compose.onNodeWithTag(CREATE_ACCOUNT_BUTTON_TEST_TAG).tap()
    }

    @Test
    fun createAccountWithALibraryPickedByTyping() {
        fillSignUp("sam@example.com", "secret-123", "secret-123")
        waitForRequest("POST", "/account/create", "sam@example.com")
        waitForRequest("POST", "/account/login", "sam@example.com")
        // The library picked by typing must be stored on the new account, with id 3.
        assertTrue(server.state.account("sam@example.com")!!.libraryId == 3L)
        awaitUser("sam@example.com")
    }

    @Test
    fun aRepeatedPasswordThatDiffersIsRefusedBeforeTheServer() {
        fillSignUp("sam2@example.com", "secret-123", "secret-124")
        waitForText("Invalid password")
        // The mismatch is refused in the app: no create request for this email reaches the server.
        assertTrue(server.received.none { it.path == "/account/create" && "sam2@example.com" in it.body })
    }

    @Test
    fun deleteAccountFromSettingsAfterTheDialog() {
        // This account is added for the test, so deleting it leaves the reader's account in place.
        server.state.accounts.add(Account("2000", "leaving@example.com", "goodbye1", "Lee", "Leaving", null, emptyMap(), 0))
        signInAndOpenAccountView("leaving@example.com", "goodbye1")
        compose.onNodeWithTag(SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG).tap()
        compose.onNodeWithText("Delete Account").performScrollTo().tap()
        waitForText("Delete Account?")
        compose.onNodeWithText("Delete").tap()
        // Deletion is a PATCH on /account, after which the fake server holds no such account.
        waitForRequest("PATCH", "/account")
        assertTrue(server.state.account("leaving@example.com") == null)
        waitForText("Success!")
        compose.onNodeWithText("Ok").tap()
        // After the success dialog is closed, the app signs the demo account in.
        waitForRequest("POST", "/account/login", "app.general@company.example")
        awaitDemoAccount()
        openAccountTab()
        waitForText("Create an Account")
    }

    /** A new process has the saved session only in the preferences: the start puts it back for the requests. */
    @Test
    fun theSessionIsRestoredWhenTheActivityStartsAgain() {
        signInAsReader()
        // The key is taken out of the in-memory holder and cleared, so after the recreate only the
        // saved preferences can supply it.
        val session = GlobalContext.get().get<AtomicReference<String?>>(named("appApiKey")).getAndSet(null)
        // The key must be a live server session that belongs to the reader.
        assertTrue(server.state.sessions[session]!!.account.userName == "reader@example.com")
        val before = server.received.size
        compose.activityRule.scenario.recreate()
        // Only requests made after the recreate are searched for one that carries the old key in
        // x-api-key.
        compose.waitUntil(20_000) { idleMainLooper() && server.received.drop(before).any { it.headers["x-api-key"] == session } }
        openAccountTab()
        waitForText("Log Out")
    }

    @Test
    fun logOutSignsInTheDemoAccountAndShowsTheSignedOutView() {
        signInAndOpenAccountView("reader@example.com", "listen123")
        // The AudioBooks count is the reader's two titles.
        compose.waitUntil(20_000) { idleMainLooper() && compose.onAllNodes(hasText("2") and hasAnySibling(hasText("AudioBooks"))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Log Out").tap()
        waitForRequest("POST", "/account/login", "app.general@company.example")
        awaitDemoAccount()
        openAccountTab()
        waitForText("Create an Account")
    }
}
