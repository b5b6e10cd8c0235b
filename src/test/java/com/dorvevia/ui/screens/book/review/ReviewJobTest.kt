package com.dorvevia.ui.screens.book.review

import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import app.library.state.LoadStatus
import app.result.AccountSession
import com.dorvevia.ui.AppJobTest
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import com.dorvevia.ui.idleMainLooper
import com.dorvevia.ui.screens.SEARCH_BAR_TEST_TAG
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import store.AppStore

/** Writing a review of a book from its about page (search, browse, the player's page of a library book), and the demo account that may not. */
class ReviewJobTest : AppJobTest() {
    /** Searches "Pride" (unless the results are up), opens the hit's about page and its reviews. */
    private fun openReviewsOfPrideAndPrejudice(searchFirst: Boolean = true) {
        if (searchFirst) {
            compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Search").tap()
            compose.onNodeWithTag(SEARCH_BAR_TEST_TAG).performTextInput("Pride")
        }
        waitForText("Pride and Prejudice")
        compose.onAllNodesWithText("Pride and Prejudice").onFirst().tap()
        waitForText("By Jane Austen")
        compose.onNodeWithText("Reviews").tap()
        waitForText("meryton")
    }

    /** Taps the last star of a rating row. */
    private fun rateFiveStars(row: String) =
        compose.onNodeWithTag("book_review_${row}_container").performTouchInput { click(Offset(width - 20f, height / 2f)) }

    /** Rates 5/5/5, completes the nickname with [nickname], submits; the server holds the review of [bookId] with its three ratings. */
    private fun submitFiveStarReview(nickname: String, title: String, bookId: String) {
        listOf("Overall", "Narration", "Story").forEach(::rateFiveStars)
        compose.onNodeWithTag("book_review_display_name_input").performTextInput(nickname)
        compose.onNodeWithTag("book_review_title_input").performTextInput(title)
        compose.onNodeWithTag("book_review_detail_input").performTextInput("Well worth a listen.")
        compose.onNodeWithTag("book_review_submit_button").tap()
        waitForText("Thank you")
        waitForRequest("POST", "/book/$bookId/review", title)
        val held = server.state.reviews[bookId]!!.last().review
        assertEquals(title, held.title)
        assertEquals(listOf("overall" to 5f, "narration" to 5f, "story" to 5f), held.ratings.map { (name, stars) -> name to stars.toFloat() })
        compose.onNodeWithTag("book_review_success_dialog_confirm_button").tap()
    }

    @Test
    fun aReviewReachesTheServerAndTheBooksReviews() {
        signInAsReader()
        openReviewsOfPrideAndPrejudice()
        compose.onNodeWithText("Write a review").tap()
        waitForText("Tap star to rate")
        compose.onNodeWithTag("book_review_display_name_input").performTextInput("r")
        compose.onNodeWithTag("book_review_submit_button").tap()
        waitForText("The nickname is too short.")

        submitFiveStarReview("obin", "Witty to the end", "1003")
        waitForText("By Jane Austen")
        compose.onNodeWithText("Reviews").tap()
        waitForText("Update your review")
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        openReviewsOfPrideAndPrejudice(searchFirst = false)
        waitForText("robin")
    }

    /** The now-playing sheet's info button opens the playing book's about page; then its reviews. */
    private fun openReviewsInThePlayer() {
        val info = "Open Book Overlay Information"
        compose.waitUntil(20_000) { idleMainLooper() && compose.onAllNodesWithContentDescription(info).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription(info).onFirst().tap()
        // A tap while the sheet still opens is lost, as on a device: then it is tapped again.
        val shown = runCatching { compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); count("By Arthur Conan Doyle") > 0 } }.isSuccess
        if (!shown) compose.onAllNodesWithContentDescription(info).onFirst().tap()
        waitForText("By Arthur Conan Doyle")
        compose.onNodeWithText("Reviews").tap()
        waitForText("ink_and_pipe")
    }

    @Test
    fun aReviewFromTheAboutPageOfALibraryBookInThePlayer() {
        signInAsReader()
        waitForText("A Study in Scarlet")
        compose.onAllNodesWithText("A Study in Scarlet")[0].tap()
        openReviewsInThePlayer()
        compose.onNodeWithText("Write a review").tap()
        waitForText("Tap star to rate")
        submitFiveStarReview("holmesian", "Elementary", "1001")
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        openReviewsInThePlayer()
        waitForText("holmesian")
    }

    @Test
    fun theReviewFormOpensFromABrowsedBookToo() {
        signInAsReader()
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Browse").tap()
        waitForText("A Study in Scarlet")
        compose.onAllNodesWithText("A Study in Scarlet").onFirst().tap()
        waitForText("By Arthur Conan Doyle")
        compose.onNodeWithText("Reviews").tap()
        waitForText("ink_and_pipe")
        compose.onNodeWithText("Write a review").tap()
        waitForText("Tap star to rate")
    }

    @Test
    fun theDemoAccountIsToldItCannotWriteReviews() {
        val store = GlobalContext.get().get<AppStore>()
        compose.waitUntil(15_000) { idleMainLooper() && store.state.userState.status == LoadStatus.FINISHED }
        store.dispatch(AccountSession("app.general@company.example", "PASSWORD_PLACEHOLDER"))
        compose.waitUntil(15_000) { idleMainLooper() && store.state.userState.currentUser?.isDemoAccount == true }
        openReviewsOfPrideAndPrejudice()
        compose.onNodeWithText("Write a review").tap()
        waitForText("A demo account cannot write reviews.")
    }
}
