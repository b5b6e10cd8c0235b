/*
 * Draws the placeholder card a grid shows while its item loads: a square loading cover above a
 * full-width bar and a shorter bar, in the theme's light border colour.
 */
@file:JvmName("LoadingCardKt")

package com.dorvevia.ui.components.core.grid

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.components.core.BSACard
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.unlimited.R

/**
 * The stand-in for a GridItem while its page loads: the same card, with the loading cover and
 * two bars where the title and author go. It has no click handlers and no elevation.
 */
@Composable
fun LoadingCard(modifier: Modifier = Modifier) {
    // The caller's modifier comes first and the test tag before the 8 dp padding, so the tagged
    // node includes that padding.
    BSACard(
        modifier = modifier.testTag("loading_card").padding(8.dp),
        elevation = 0.dp
    ) {
        Column {
            // With fillMaxWidth, aspectRatio(1f) makes the cover's height equal the card's width.
            Image(
                painter = painterResource(R.drawable.misc_ic_book_image_loading),
                contentDescription = "Loading",
                modifier = Modifier.fillMaxWidth().aspectRatio(1f)
            )
            // Padding comes before height and background, so only the 12 dp bar is grey and the 6
            // dp gap above stays clear.
            Box(
                Modifier.padding(start = 4.dp, top = 6.dp, end = 4.dp).fillMaxWidth().height(12.dp)
                    .background(DownpourTheme.colors.borderLight)
            )
            // The fixed 64 dp width keeps this bar shorter than the full-width one above it.
            Box(
                Modifier.padding(start = 4.dp, top = 4.dp, bottom = 6.dp).width(64.dp).height(10.dp)
                    .background(DownpourTheme.colors.borderLight)
            )
        }
    }
}
