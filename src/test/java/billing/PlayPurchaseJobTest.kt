/*
 * Feeds Play Billing purchase updates to a running app by calling
 * BillingRepository.onPurchasesUpdated directly, after AppJobTest has signed the reader in. A
 * purchase in state 0 is expected to produce one POST to the add-to-library endpoint, a
 * confirmation text, no pending order left for the user and the book in the server's library. A
 * purchase in state 4 and an ITEM_ALREADY_OWNED result are checked only through the texts they
 * show.
 */
package billing

import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import app.database.AppDatabase
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dorvevia.ui.AppJobTest
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import com.dorvevia.ui.idleMainLooper
import com.dorvevia.ui.screens.SEARCH_BAR_TEST_TAG
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import store.AppStore

/**
 * A Play Store purchase of the book open in Search (Treasure Island, store product android.au1007).
 * Play Billing is unavailable here, so nothing is bought until the test hands the app's purchase
 * listener a purchase, as Play would after a billing flow.
 */
class PlayPurchaseJobTest : AppJobTest() {
    /**
     * Builds a Purchase from its JSON with an empty signature. Only purchaseState varies, so both
     * tests share the order id, product and token.
     */
    private fun purchase(state: Int) = Purchase(
        """{"orderId":"GPA.3312-1007","packageName":"com.dorvevia.unlimited","productId":"android.au1007",""" +
            """"purchaseTime":1765843200000,"purchaseState":$state,"purchaseToken":"tok-au1007","quantity":1}""",
        "",
    )

    @Test
    fun aPaidPlayPurchaseIsRecordedRedeemedAndConsumed() {
        signInAsReader()
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Search").tap()
        compose.onNodeWithTag(SEARCH_BAR_TEST_TAG).performTextInput("Treasure")
        waitForText("Treasure Island")
        // onFirst picks one node when several show the title.
        compose.onAllNodesWithText("Treasure Island").onFirst().tap()
        waitForText("By Robert Louis Stevenson")
        val koin = GlobalContext.get()
        // The !! needs sign-in to be complete; signInAsReader returns only once a non-demo user is
        // current.
        val userId = koin.get<AppStore>().state.userState.currentUser!!.userId
        // A lambda, so each call queries the table again; the later wait polls it.
        val pendingOrders = { koin.get<AppDatabase>().pendingDataDao().pendingOrders(userId).executeAsList() }
        assertTrue(pendingOrders().isEmpty())

        // Play reports the order paid (state 0).
        val billing = koin.get<BillingRepository>()
        val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        // Called in place of the billing client's callback, with an OK result and one purchase.
        billing.onPurchasesUpdated(ok, mutableListOf(purchase(0)))

        // The recorded order (title, sku, order id, receipt) goes to the server; then it is consumed and deleted.
        waitForRequest("POST", "/account/add-to-library/external", "GPA.3312-1007")
        val sent = server.received.filter { it.path == "/account/add-to-library/external" }.map { it.body }
        // Exactly one POST must reach the endpoint, so a repeated send fails the test.
        assertEquals(1, sent.size)
        // The body must carry the sku without its android. prefix, plus the title and the purchase
        // token.
        assertTrue(sent[0], "\"sku\":\"au1007\"" in sent[0] && "\"title\":\"Treasure Island\"" in sent[0] && "tok-au1007" in sent[0])
        waitForText("Added to Library")
        // Polls for up to 10 s, running main-looper work between checks, until no pending order
        // remains for the user.
        compose.waitUntil(10_000) { idleMainLooper() && pendingOrders().isEmpty() }
        // The !! fails the test if the server has no account for the reader.
        assertTrue("au1007" in server.state.account("reader@example.com")!!.library)
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Library").tap()
        waitForText("Treasure Island")
    }

    @Test
    fun aPendingPlayPurchaseShowsThePendingPaymentAndAFailedOneTheFailure() {
        signInAsReader()
        val billing = GlobalContext.get().get<BillingRepository>()
        val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        billing.onPurchasesUpdated(ok, mutableListOf(purchase(4)))
        waitForText("The payment is pending.")
        // Dismisses the pending dialog so the next message can show.
        compose.onNodeWithText("Ok").tap()
        val failed = BillingResult.newBuilder().setResponseCode(BillingResponseCode.ITEM_ALREADY_OWNED).build()
        // A failed result comes with no purchase list, hence null.
        billing.onPurchasesUpdated(failed, null)
        waitForText("This title is already in your library.")
    }
}
