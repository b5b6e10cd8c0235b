package com.dorvevia.ui.components.core

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.dorvevia.ui.AppHost
import com.dorvevia.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storeserver.StoreServer

/** Account -> Settings -> Privacy Policy opens the store's privacy page with the store-code header. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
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

    @Test
    fun privacyPolicyLoadsFromTheStoreWithItsStoreCode() {
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Account").performClick()
        compose.onNodeWithTag(SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Privacy Policy").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(5_000) { webView(compose.activity.window.decorView) != null }

        val page = shadowOf(webView(compose.activity.window.decorView))
        assertEquals(server.baseUrl + "privacy/", page.lastLoadedUrl)
        assertEquals("DOWNPOUR", page.lastAdditionalHttpHeaders["X-API-STORE-CODE"])
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
