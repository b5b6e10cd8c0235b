/*
 * Embeds an Android WebView that fills its parent and loads the given URL with a store-code
 * request header taken from string resources.
 */
package com.dorvevia.ui.components.core

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun BSAWebView(url: String) {
    AndroidView(
        factory = {
            WebView(it).apply {
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                // Setting a plain WebViewClient keeps link navigation inside this view instead of
                // handing it to an external browser.
                webViewClient = WebViewClient()

                val fixedKey =
                    this.resources.getString(com.dorvevia.unlimited.R.string.store_code)
                // Headers given to loadUrl are sent with this request only.
                this.loadUrl(url, mapOf("X-API-STORE-CODE" to fixedKey))
            }
        }
    )
}
