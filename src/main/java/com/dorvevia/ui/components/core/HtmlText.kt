/*
 * Renders an HTML string as styled text by hosting a platform TextView inside Compose. Colour,
 * line spacing and font size are read from the theme and applied once, when the view is created.
 * The HTML is parsed again on every update pass, so a new html value refreshes the text.
 */
package com.dorvevia.ui.components.core

import android.os.Build
import android.text.Html
import android.widget.TextView
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import com.dorvevia.ui.theme.DownpourTheme

@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier) {
    val density = LocalDensity.current
    // 5 pixels are converted to dp, and that dp number is then passed to setLineSpacing, which
    // expects pixels. At density 2 this adds 2.5 px of extra spacing.
    val lineSpacing = with(density) { 5.toDp() }
    val textPrimary = DownpourTheme.colors.textPrimary
    val fontSize = MaterialTheme.typography.body1.fontSize
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                // The factory runs once, so later theme colour changes do not restyle a view that
                // already exists.
                setTextColor(textPrimary.toArgb())
                setLineSpacing(lineSpacing.value, 1f)
                // The TextView textSize setter reads the value as sp, so only the number is taken
                // from the theme font size.
                textSize = fontSize.value
            }
        },
        modifier = modifier,
        update = {
            it.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and above, the flag adds a line break after div blocks. Older versions
                // use the flagless overload.
                Html.fromHtml(html, Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(html)
            }
        }
    )
}
