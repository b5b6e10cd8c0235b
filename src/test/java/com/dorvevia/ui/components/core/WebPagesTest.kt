package com.dorvevia.ui.components.core

import com.dorvevia.ui.AppJobTest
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

/** Account -> Settings -> Privacy Policy opens the store's privacy page with the store-code header. */
class WebPagesTest : AppJobTest() {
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
