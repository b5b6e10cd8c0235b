/*
 * Renders one book as a grid card: a placeholder while loading, otherwise a clickable card with
 * the cover image, any optional overlays, an optional progress slot and a title and author row
 * ending in a caller-supplied menu. GridItem builds the image composable and passes it, with the
 * overlay slots, to BookImageLayout, which sizes itself to the image and places the overlays over
 * it. Selection is drawn as a tint over the finished card. A bottom overlay also darkens the lower
 * part of the image. Taps and long presses both hand the item back to the caller.
 */
package com.dorvevia.ui.components.core.grid

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.dorvevia.ui.components.core.BSACard
import com.dorvevia.ui.theme.DownpourTheme

import app.audiobook.BookInfo2 as BookInfo

/**
 * An item component for grids (Grid View).
 * Shows a selection overlay when the item is selected.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun <T : BookInfo> GridItem(
	item: T,
	modifier: Modifier = Modifier,
	onItemClick: (T) -> Unit,
	onItemMenu: (T) -> Unit = {},
	dropDownMenu: @Composable (T) -> Unit,
	isLoading: Boolean = false,
	isSelected: Boolean = false,
	bottomImageOverlay: (@Composable () -> Unit)? = null,
	topRightImageOverlay: (@Composable () -> Unit)? = null,
	progressOverlay: (@Composable (T) -> Unit)? = null
) {
	// While loading, only LoadingCard is shown and the item, callbacks and overlays go unused.
	if (isLoading) {
		LoadingCard()
	} else {
		// Captured before the draw lambda, so drawing uses the colour read during composition.
		val primaryColor = DownpourTheme.colors.primary
		// Elevation always resolves to 4.dp here, because this branch runs only when isLoading is
		// false.
		BSACard(
			modifier = modifier
				.testTag("browse_tab_grid_item")
				.padding(8.dp)
				.drawWithContent {
					drawContent()
					// The tint is drawn after drawContent, so it covers the whole card; alpha 0.6
					// keeps the content visible underneath.
					if (isSelected) {
						val paint = Paint()
						paint.color = primaryColor.copy(alpha = 0.6f)
						drawContext.canvas.drawRect(0f, 0f, size.width, size.height, paint)
					}
				}
				.combinedClickable(
					onLongClick = { onItemMenu(item) },
					onClick = { onItemClick(item) }
				),
			elevation = if (isLoading) 0.dp else 4.dp
		) {
			Column {
				BookImageLayout(
					imageContent = {
						val painter = rememberAsyncImagePainter(
							model = ImageRequest.Builder(LocalContext.current)
								.data(item.imageUrl.toString())
								.crossfade(true)
								.build()
						)
						Image(
							painter = painter,
							contentDescription = "Book Image",
							modifier = Modifier
								.fillMaxWidth()
								.aspectRatio(1f)
								.drawWithContent {
									drawContent()
									val canvas = drawContext.canvas
									// The gradient runs from 70% of the height to the bottom; for
									// a 200px-tall image it fades from transparent at y=140 to 70%
									// black at y=200.
									if (bottomImageOverlay != null) {
										// Draw a gradient overlay on the bottom 30% of the image
										val paint = Paint()
										paint.shader = LinearGradientShader(
											from = Offset(0f, size.height * 0.7f),
											to = Offset(0f, size.height),
											colors = listOf(
												Color.Transparent,
												Color.Black.copy(alpha = 0.7f)
											)
										)
										canvas.drawRect(0f, size.height * 0.7f, size.width, size.height, paint)
									}
								}
						)
					},
					bottomContent = bottomImageOverlay,
					topRightContent = topRightImageOverlay
				)
				// Sits in the Column between the image and the text row, so it takes vertical
				// space rather than overlapping the image.
				progressOverlay?.invoke(item)
				Row(
					modifier = Modifier.fillMaxWidth(),
					horizontalArrangement = Arrangement.SpaceBetween
				) {
					// This is the only weighted child, so it takes all the width left after
					// dropDownMenu is measured, whatever the weight value.
					Row(
						modifier = Modifier
							.padding(start = 4.dp, top = 3.dp, bottom = 4.dp)
							.weight(95f)
					) {
						Column {
							Text(
								text = item.title,
								color = DownpourTheme.colors.textPrimary,
								overflow = TextOverflow.Ellipsis,
								maxLines = 1,
								style = MaterialTheme.typography.titleLarge
							)
							Text(
								text = item.author,
								color = DownpourTheme.colors.textSecondary,
								overflow = TextOverflow.Ellipsis,
								maxLines = 1,
								style = MaterialTheme.typography.titleLarge
							)
						}
					}
					dropDownMenu(item)
				}
			}
		}
	}
}

/**
 * Lays out the image and places the optional overlays over it:
 * the bottom one at the bottom-left, the top-right one at the top-right corner.
 */
@Composable
private fun BookImageLayout(
	imageContent: @Composable () -> Unit,
	bottomContent: (@Composable () -> Unit)? = null,
	topRightContent: (@Composable () -> Unit)? = null
) {
	// Rebuilt whenever either overlay lambda changes, because the policy uses their nullness to
	// know which children follow the image.
	val measurePolicy = remember(bottomContent, topRightContent) {
		object : MeasurePolicy {
			override fun MeasureScope.measure(
				measurable: List<Measurable>,
				constraints: Constraints
			): MeasureResult {
				// The image is always the first child, and its measured size becomes the layout
				// size, so overlays never enlarge the layout.
				val imagePlaceable = measurable.first().measure(constraints)
				return layout(imagePlaceable.width, imagePlaceable.height) {
					imagePlaceable.place(0, 0)
					// Children follow the content order: image, then bottom, then top-right. When
					// only one overlay exists it is at index 1.
					if (bottomContent != null && topRightContent != null) {
						val placeables = measurable.drop(1).map {
							// Minimums are dropped so overlays can be smaller than the image,
							// while the incoming maximums still bound them.
							it.measure(constraints.copy(minWidth = 0, minHeight = 0))
						}
						val bottomPlaceable = placeables[0]
						val topRightPlaceable = placeables[1]
						// For example, a 300px image with a 40px-tall bottom overlay places it at
						// y=260, and a 50px-wide top-right overlay goes at x=250.
						bottomPlaceable.place(0, imagePlaceable.height - bottomPlaceable.height)
						topRightPlaceable.place(imagePlaceable.width - topRightPlaceable.width, 0)
					} else if (bottomContent != null) {
						val bottomPlaceable = measurable[1].measure(constraints.copy(minWidth = 0, minHeight = 0))
						bottomPlaceable.place(0, imagePlaceable.height - bottomPlaceable.height)
					} else if (topRightContent != null) {
						val topRightPlaceable = measurable[1].measure(constraints.copy(minWidth = 0, minHeight = 0))
						topRightPlaceable.place(imagePlaceable.width - topRightPlaceable.width, 0)
					}
				}
			}
		}
	}
	// The order of this content block fixes the measurable indices that the policy relies on.
	Layout(
		content = {
			imageContent()
			bottomContent?.invoke()
			topRightContent?.invoke()
		},
		measurePolicy = measurePolicy
	)
}
