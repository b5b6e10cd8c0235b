package com.dorvevia.ui.components.core

import com.dorvevia.ui.AppJobTest
import com.dorvevia.ui.idleMainLooper
import org.koin.core.context.GlobalContext
import store.AppStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Account -> Settings -> Privacy Policy, Terms of Service and Library License open the store's pages with the store-code header. */
class WebPagesTest : AppJobTest() {
    @Test
    fun privacyPolicyLoadsFromTheStoreWithItsStoreCode() = openFromSettings("Privacy Policy", "privacy/")

    @Test
    fun termsOfServiceLoadFromTheStoreWithItsStoreCode() = openFromSettings("Terms of Service", "tos/")

    @Test
    fun libraryLicenseLoadsFromTheStoreWithItsStoreCode() = openFromSettings("Library License", "library-license/")

    /**
     * A signed-out reader on a page while the rotated activity's predecessor is gone: Settings' listening-stats
     * request gets 401, which signs the demo account in; the app moves to the library (no crash on the old nav controller).
     */
    @Test
    fun theDemoSignInAfterARotationOnAPageMovesToTheLibrary() {
        // The 401 waits until the rotation, so the demo sign-in can't move the app before the page opens.
        server.holdReplies = Regex("/account/listening-stats")
        openPage("Terms of Service")
        compose.activityRule.scenario.recreate()
        server.holdReplies = null
        val store = GlobalContext.get().get<AppStore>()
        compose.waitUntil(20_000) { idleMainLooper() && store.state.userState.currentUser?.isDemoAccount == true }
        compose.waitUntil(10_000) { idleMainLooper() && webView(compose.activity.window.decorView) == null }
    }

    private fun openFromSettings(row: String, path: String) {
        // Signed in, so Settings' listening-stats request is answered (a signed-out reader's 401 signs the demo in and moves to the library).
        signInAsReader()
        openPage(row)
        val page = shadowOf(webView(compose.activity.window.decorView))
        assertEquals(server.baseUrl + path, page.lastLoadedUrl)
        assertEquals("DOWNPOUR", page.lastAdditionalHttpHeaders["X-API-STORE-CODE"])
    }

    private fun openPage(row: String) {
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Account").performClick()
        compose.onNodeWithTag(SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText(row).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(5_000) { webView(compose.activity.window.decorView) != null }
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
