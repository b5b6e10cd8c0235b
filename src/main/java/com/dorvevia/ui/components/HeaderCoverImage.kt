/*
 * Draws a book cover header: an optional full-width backdrop with a dark scrim, and over it a
 * square cover image loaded through Coil that can be clicked and can carry caller-supplied
 * overlays. ImageOverlay and InfoButtonOverlay are ready-made overlays that callers can pass in,
 * and both share one test tag for the info button. PlaySampleButton is meant for the bottomOverlay
 * slot. HeaderCoverImage offsets that slot using the same private size constants that
 * PlaySampleButton uses, so changing them moves the button in both places.
 */
package com.dorvevia.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Pause
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.unlimited.R
import com.bumptech.glide.e_2
import com.google.accompanist.placeholder.shimmer
import androidx.compose.material.icons.filled.PlayArrow

const val BOOK_OVERLAY_INFO_BUTTON_TEST_TAG = "BOOK_OVERLAY_OPEN_BOOK_ABOUT_TEST_TAG"
const val PLAY_SAMPLE_BUTTON_TEST_TAG = "PLAY_SAMPLE_BUTTON_TEST_TAG"

/**
 * Each size rule here is relative to the caller's width. With the default 0.85 fraction in a
 * 400dp-wide parent, the cover, and any overlayContent, is a 340dp square. It sits
 * coverImageVerticalPadding below the top of the backdrop, which is blurredHeight tall. A null
 * imageUrl skips the backdrop but still draws the cover box.
 */
@Composable
fun HeaderCoverImage(
    imageUrl: String?,
    containerWidthFraction: Float = 0.85f,
    blurredHeight: Dp = 220.dp,
    coverImageVerticalPadding: Dp = 45.dp,
    onCoverImageClick: (() -> Unit)? = null,
    overlayContent: (@Composable (Modifier) -> Unit)? = null,
    bottomOverlay: (@Composable (Modifier) -> Unit)? = null,
    placeholder: Int? = R.drawable.misc_ic_book_image_loading,
    modifier: Modifier = Modifier
) {
    // With TopCenter alignment, the backdrop box and the cover box both start at the top, so the
    // cover overlaps the backdrop rather than stacking below it.
    Box(
        modifier = modifier.fillMaxWidth(1.0f),
        contentAlignment = Alignment.TopCenter
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center,
        ) {
            if (imageUrl != null) {
                BlurredImage(
                    model = imageUrl,
                    contentDescription = "Blurred Background",
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .height(blurredHeight),
                    placeholder = placeholder,
                    contentScale = ContentScale.Crop,
                )
                // This is drawn after BlurredImage in a centered Box of the same size, so it sits
                // on top of the image as a translucent black layer.
                Spacer(
                    modifier = Modifier
                        .background(Color(0x99000000))
                        .fillMaxWidth(1.0f)
                        .height(blurredHeight)
                )
            }
        }

        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center,
        ) {
            // The clip on this box cuts the cover and both overlays to the theme's large shape.
            // The top padding is what pushes the cover down into the backdrop.
            Box(
                modifier = Modifier
                    .padding(top = coverImageVerticalPadding)
                    .clip(MaterialTheme.shapes.large),
                contentAlignment = Alignment.TopEnd,
            ) {
                Row {
                    // The request is built even when imageUrl is null. The placeholder drawable is
                    // added only when the caller passes a non-null id.
                    val painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(imageUrl)
                            .also { request ->
                                placeholder?.let { holdPlaceHolderId ->
                                    request.placeholder(holdPlaceHolderId)
                                }
                            }
                            .build()
                    )

                    // The click handler is attached whether or not onCoverImageClick is given.
                    // With a null callback, a click simply does nothing.
                    Image(
                        painter = painter,
                        contentDescription = "profile picture",
                        modifier =
                            Modifier
                                .fillMaxWidth(containerWidthFraction)
                                .aspectRatio(1.0f)
                                .clickable { onCoverImageClick?.invoke() }
                                .let {
                                    // Loading effect while there is no image URL
                                    e_2.c1(
                                        it,
                                        imageUrl == null,
                                        DownpourTheme.colors.textSecondary.copy(alpha = 0.2f),
                                        com.google.accompanist.placeholder.PlaceholderHighlight.shimmer(DownpourTheme.colors.textSecondary.copy(alpha = 0.3f))
                                    )
                                },
                        contentScale = ContentScale.Fit
                    )
                }
                // Worked value with the defaults: 45dp - (35dp + 25dp) / 2 - 8dp = 7dp down from
                // the top end of the padded cover box. If coverImageVerticalPadding is changed,
                // this offset changes by the same amount.
                bottomOverlay?.invoke(
                    Modifier.offset(
                        y =
                            coverImageVerticalPadding -
                            (SAMPLE_PLAY_PAUSE_ICON_SIZE + SAMPLE_BUTTON_PADDING).div(2) -
                            8.dp,
                    ),
                )
                // This gets the same width fraction and square ratio as the cover Image, so the
                // overlay covers exactly the visible cover.
                overlayContent?.invoke(Modifier.fillMaxWidth(containerWidthFraction).aspectRatio(1.0f))
            }
        }
    }
    // The spacer lies outside the outer Box, so it is emitted into the caller's layout after the
    // header.
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * Renders the header with only an image URL, so every other setting takes its default.
 */
@Preview(showBackground = true)
@Composable
internal fun HeaderCoverImagePreview() {
    DownpourTheme {
        HeaderCoverImage(
            imageUrl = "https://covers.example/book-cover.jpg"
        )
    }
}

/**
 * Shows the header with ImageOverlay passed through overlayContent, which receives the cover-sized
 * modifier.
 */
@Preview(showBackground = true)
@Composable
internal fun HeaderCoverImageWithOverlayPreview() {
    DownpourTheme {
        HeaderCoverImage(
            imageUrl = "https://covers.example/book-cover.jpg",
            overlayContent = { overlayModifier ->
                ImageOverlay(
                    modifier = overlayModifier,
                    progressPercentage = "42%",
                    remainingTime = "5h 12m",
                    onInfoClick = {}
                )
            }
        )
    }
}

/**
 * The two strings are shown as given, with no formatting. The caller must supply them already
 * formatted, such as "42%" or "5h 12m".
 */
@Composable
fun ImageOverlay(
    modifier: Modifier = Modifier,
    progressPercentage: String,
    remainingTime: String,
    onInfoClick: () -> Unit
) {
    // The caller's modifier sets the size. In HeaderCoverImage it is the cover's square, so this
    // dark background fills the whole cover.
    Column(
        modifier =
            modifier
                .background(Color(0xC8000000)),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(1.0f).padding(15.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                progressPercentage,
                color = DownpourTheme.colors.textInverse,
                style = MaterialTheme.typography.subtitle1
            )
            Text(
                "Progress Overall",
                color = DownpourTheme.colors.textInverse,
                style = MaterialTheme.typography.caption
            )
            // The alpha comes before the padding, so the 20dp gap and the line both take the
            // reduced alpha.
            Divider(
                color = DownpourTheme.colors.textInverse,
                modifier =
                    Modifier
                        .alpha(.25f)
                        .padding(top = 20.dp)
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(1.0f).padding(15.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                remainingTime,
                color = DownpourTheme.colors.textInverse,
                style = MaterialTheme.typography.subtitle2
            )
            Text(
                text = "Remaining Time",
                color = DownpourTheme.colors.textInverse,
                style = MaterialTheme.typography.caption,
                modifier =
                    Modifier
                        .padding(top = 5.dp)
            )
            Divider(
                color = DownpourTheme.colors.textInverse,
                modifier =
                    Modifier
                        .alpha(.25f)
                        .padding(top = 20.dp)
            )
        }
        // SpaceBetween places the label at the start and the icon button at the end, with the
        // short rule between them. The rule's width is 20% of the width that remains after the
        // label is measured.
        Row(
            modifier = Modifier.fillMaxWidth(1.0f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                color = DownpourTheme.colors.textInverse,
                text = "More Info",
                modifier = Modifier.padding(end = 20.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body2
            )
            Spacer(
                modifier =
                    Modifier
                        .height(1.dp)
                        .fillMaxWidth(.2f)
                        .background(DownpourTheme.colors.textInverse),
            )
            IconButton(
                onClick = { onInfoClick.invoke() },
                modifier =
                    Modifier
                        .padding(horizontal = 10.dp, vertical = 10.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = "Open Book Overlay Information",
                    tint = DownpourTheme.colors.textInverse,
                    modifier =
                        Modifier
                            .testTag(tag = BOOK_OVERLAY_INFO_BUTTON_TEST_TAG)
                )
            }
        }
    }
}

/**
 * Places only the info icon at the top end of whatever area the caller's modifier gives it. It
 * suits the overlayContent slot when no progress details are shown.
 */
@Composable
fun InfoButtonOverlay(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopEnd
    ) {
        IconButton(
            onClick = { onClick.invoke() },
            modifier =
                Modifier
                    .padding(horizontal = 10.dp, vertical = 10.dp)
                    .semantics { testTag = BOOK_OVERLAY_INFO_BUTTON_TEST_TAG }
        ) {
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = "Open Book Overlay Information",
                tint = DownpourTheme.colors.textInverse
            )
        }
    }
}

/**
 * These sizes are shared by PlaySampleButton and by the bottomOverlay offset in HeaderCoverImage.
 */
private val SAMPLE_PLAY_PAUSE_ICON_SIZE = 35.dp
private val SAMPLE_BUTTON_PADDING = 25.dp

@Composable
fun PlaySampleButton(
    isPlaying: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // The padding comes before clickable and semantics, so the 25dp margin is not part of the
    // click target or the tagged node. Only the 35dp centered content responds to taps.
    Box(
        modifier = modifier
            .padding(SAMPLE_BUTTON_PADDING)
            .clickable { onClick?.invoke() }
            .semantics { testTag = PLAY_SAMPLE_BUTTON_TEST_TAG },
        contentAlignment = Alignment.Center
    ) {
        // A half-transparent black disc with a white ring drawn on top. The stroke width is in
        // pixels, not dp, so the ring looks thinner on denser screens.
        Canvas(modifier = Modifier.size(SAMPLE_PLAY_PAUSE_ICON_SIZE)) {
            drawCircle(Color.Black, alpha = 0.5f)
            drawCircle(Color.White, style = Stroke(width = 4f))
        }

        // The icon shows Pause while a sample is playing and PlayArrow otherwise. The content
        // description stays "Play Sample" in both states.
        val icon = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow

        // The 30dp icon is smaller than the 35dp circle. The 2.5dp offset moves it right and down
        // from the centered position.
        Icon(
            imageVector = icon,
            contentDescription = "Play Sample",
            tint = DownpourTheme.colors.textInverse,
            modifier = Modifier.size(30.dp).offset(2.5.dp, 2.5.dp)
        )
    }
}
