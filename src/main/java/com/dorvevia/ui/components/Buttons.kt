/*
 * Reusable Compose buttons styled from DownpourTheme: a wishlist row, an action button with a
 * loading spinner and an optional gradient fill, a download button that takes composable content,
 * and an outlined button. Colors and shapes are read from the theme when each composable runs, so
 * every one of them must be called inside a DownpourTheme. The two composition locals throw if
 * they are read with no provider above them. Two previews render the same set of samples, one with
 * explicit light colors and one with the theme's default arguments.
 */
package com.dorvevia.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.theme.getLightColors
import com.dorvevia.unlimited.R

@Composable
fun AddToWishlistButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    inWishlist: Boolean
) {
        // Only the tint reflects the wishlist state; the drawable and the label stay the same in
        // both cases.
        val iconColor =
            if (inWishlist) {
                DownpourTheme.colors.inWishlist
            } else {
                DownpourTheme.colors.iconSecondary
            }

    // Padding comes before clickable in the chain, so the 4dp margin lies outside the touch target
    // and only the inner area reacts to taps.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(4.dp)
            .clickable { onClick() },
    ) {
        Icon(
            painter = painterResource(R.drawable.nav_toolbar_ic_wishlist_inactive),
            contentDescription = "Add to wishlist",
            tint = iconColor,
        )
        Text(
            text = "Add to Wishlist",
            modifier = Modifier.padding(start = 5.dp),
            color = DownpourTheme.colors.textPrimary,
            style = MaterialTheme.typography.button)
    }
}

/**
 * Shows either a text label or, while loading, a spinner, and picks a gradient or a plain fill
 * from the theme flag and the colors passed in.
 */
@Composable
fun BSAActionButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = DownpourTheme.buttonColors.primaryLongDescriptionButtonColors(),
    shape: Shape = RoundedCornerShape(50),
    isLoading: Boolean = false
) {

    // Loading always disables the button, so taps cannot fire again while the spinner shows; for
    // example enabled = true with isLoading = true gives enable = false.
    val enable = if(isLoading) false else enabled

    // The gradient is used only when the theme asks for gradient buttons and the caller kept the
    // default primary colors, compared with ==; any custom colors take the plain branch even when
    // gradients are on.
    if(DownpourTheme.gradientButtons && colors == DownpourTheme.buttonColors.primaryLongDescriptionButtonColors()) {
        Button(
            enabled = enable,
            onClick = { onClick() },
            modifier = modifier,
            contentPadding = PaddingValues(0.dp),
            shape = shape,
            colors = colors
        ) {
            // The gradient is drawn by the content box, so the button itself has no padding
            Box(
                modifier = Modifier
                    .background(
                        Brush.horizontalGradient(
                            listOf(DownpourTheme.colors.error, DownpourTheme.colors.accentColor)
                        )
                    )
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // The spinner takes the label's place, so the button shows no text while it loads;
                // textInverse keeps it visible on the gradient.
                if(isLoading) CircularProgressIndicator(
                    modifier = Modifier.size(26.dp),
                    color = DownpourTheme.colors.textInverse) else Text(
                    text = text, modifier = Modifier.padding(4.dp),
                    style = MaterialTheme.typography.button
                )
            }
        }
    } else {
        // This branch keeps Button's default content padding, and the fill comes from colors
        // alone.
        Button(
            enabled = enable,
            onClick = { onClick() },
            modifier = modifier,
            shape = shape,
            colors = colors
        ) {
            if(isLoading) CircularProgressIndicator(
                modifier = Modifier.size(26.dp),
                color = DownpourTheme.colors.textInverse) else Text(
                text = text, modifier = Modifier.padding(4.dp),
                style = MaterialTheme.typography.button
            )
        }
    }
}

/**
 * Unlike the action button, it has no enabled or loading state; the caller supplies the whole
 * label as composable content.
 */
@Composable
fun BSADownloadButton(
    onClick: () -> Unit,
    text: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors =DownpourTheme.buttonColors.primaryLongDescriptionButtonColors(),
    shape: Shape = RoundedCornerShape(50)
    ) {
    Button(
        onClick = { onClick() },
        modifier = modifier,
            shape = shape,
        colors = colors
    ) {
        // The slot runs inside the button's content row, so several children passed here are laid
        // out side by side.
        text()
    }
}

/**
 * The default border and content color are taken from the theme at call time, so callers can swap
 * both, as the previews do for an error-styled variant.
 */
@Composable
fun BSAOutlineButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    border: BorderStroke = BorderStroke(1.dp, DownpourTheme.colors.borderLight),
    shape: Shape = RoundedCornerShape(50),
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        contentColor = DownpourTheme.colors.textPrimary
    )

) {
    OutlinedButton(
        onClick = { onClick()  },
        modifier = modifier,
        shape = shape,
        border = border,
        colors = colors,
    ) {
        Text(
            text = text, modifier = Modifier.padding(4.dp),
            style = MaterialTheme.typography.button
        )
    }
}

/**
 * Reading this with no provider above it calls error and throws an IllegalStateException. Because
 * it is static, a new provided value recomposes the whole subtree below the provider instead of
 * only the readers.
 */
val LocalMyApplicationButtonColors =
    staticCompositionLocalOf<DownpourButtonColors> { error("No MyAppTheme provided") }

/**
 * Same failure rule as the colors local: it has no fallback value, so it must always be provided.
 */
val LocalMyApplicationButtonGradient =
    staticCompositionLocalOf<Boolean> { error("No MyAppTheme provided") }

@Composable
@Preview(showBackground = true)
fun ButtonPreview() {
    // Light colors and default button colors are passed explicitly, which fixes the palette this
    // preview shows.
    DownpourTheme(
        getLightColors(),
        DownpourButtonColors(),
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Row (verticalAlignment = Alignment.CenterVertically) {
                // The three calls show, in order, the enabled, disabled and loading states; the
                // loading one is disabled by both flags.
                BSAActionButton({}, text = "See More", modifier = Modifier, enabled = true)
                BSAActionButton({}, text = "See More", modifier = Modifier, enabled = false)
                BSAActionButton({}, text = "See More", modifier = Modifier, enabled = false, isLoading = true)
            }
            Row (verticalAlignment = Alignment.CenterVertically) {
             BSAOutlineButton({}, modifier = Modifier, text = "See More")
                // With an empty label the button shows only its error-colored outline.
                BSAOutlineButton(
                    {},
                    modifier = Modifier,
                    text = "",
                    border = BorderStroke(1.dp, color = DownpourTheme.colors.error),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = DownpourTheme.colors.error)
                )
            }
            // The download button slot accepts any content, here a logo image followed by text.
            BSADownloadButton({}, text = {
                Row() {
                    Image(painter = painterResource(R.drawable.common_google_play_services_enable_button) , contentDescription = "Play Store Logo")
                    Text(text = "Google PLay")
                }

            })
            BSADownloadButton({}, text = {
                Text(text = "Apple Store")
            })
        }
    }
}

@Composable
@Preview(showBackground = true)
fun ButtonPreviewDarkMode() {
    // No arguments are passed, so the palette is whatever DownpourTheme uses by default.
    DownpourTheme {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Row (verticalAlignment = Alignment.CenterVertically) {
                // The samples match the light preview so the two palettes can be compared.
                BSAActionButton({}, text = "See More", modifier = Modifier, enabled = true)
                BSAActionButton({}, text = "See More", modifier = Modifier, enabled = false)
                BSAActionButton({}, text = "See More", modifier = Modifier, enabled = false, isLoading = true)
            }
            Row (verticalAlignment = Alignment.CenterVertically) {
                BSAOutlineButton({}, modifier = Modifier, text = "See More")
                BSAOutlineButton(
                    {},
                    modifier = Modifier,
                    text = "",
                    border = BorderStroke(1.dp, color = DownpourTheme.colors.error),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = DownpourTheme.colors.error)
                )
            }
            // The same logo and text content as the light preview, rendered with the default
            // palette.
            BSADownloadButton({}, text = {
                Row() {
                    Image(painter = painterResource(R.drawable.common_google_play_services_enable_button) , contentDescription = "Play Store Logo")
                    Text(text = "Google PLay")
                }

            })
            BSADownloadButton({}, text = {
                Text(text = "Apple Store")
            })
        }
    }
}
