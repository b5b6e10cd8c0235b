/*
 * Loads an image model through Coil and shows it three ways: blurred, as a circular avatar, or as
 * a profile header combining both. Each composable builds an ImageRequest from the current context
 * and passes it to rememberAsyncImagePainter, which feeds the Image. UserImage passes the same
 * model to a 120dp blurred backdrop and to an avatar shifted down across the backdrop's lower
 * edge. A trailing spacer then makes room for the overhang.
 */
package com.dorvevia.ui.components

import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.dorvevia.unlimited.R
import com.dorvevia.ui.utils.BlurTransformation

/**
 * Blur radius and sampling go unchanged to BlurTransformation. A placeholder and error drawable
 * are attached only when placeholder is non-null.
 */
@Composable
fun BlurredImage(
    model: Any?,
    contentDescription: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Int? = null,
    blurRadius: Float = 25f,
    sampling: Float = 4f,
) {
    val context = LocalContext.current

    val builder = ImageRequest.Builder(context)
        .data(model)

    // Coil's builder is changed in place, so this chain's result needs no reassignment.
    if (placeholder != null) {
        builder
            .placeholder(placeholder)
            .error(placeholder)
    }

    fadeIn()

    // Setup blur transformation
    builder.transformations(listOf(BlurTransformation(context, blurRadius, sampling)))

    val painter = rememberAsyncImagePainter(builder.build())

    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale
    )
}

/**
 * One drawable serves as both placeholder and error image, so a failed load still shows it. Crop
 * fills the square before the circle clip.
 */
@Composable
fun CircleAvatar(
    model: Any?,
    modifier: Modifier = Modifier,
    placeholder: Int = R.drawable.user, // Default fallback
) {
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(model)
            .placeholder(placeholder)
            .error(placeholder)
            .build()
    )

    Image(
        painter = painter,
        contentDescription = "profile picture",
        contentScale = ContentScale.Crop,
        modifier = modifier
            .clip(CircleShape)
            .shadow(4.dp)
    )
}


@Composable
fun UserImage(
    model: Any?,
    placeholder: Int,
    avatarSize: Dp = 100.dp,
    avatarOffsetY: Dp = 35.dp,
    bottomSpacing: Dp = 8.dp
) {
    Column {
        // With the defaults, the 100dp avatar sits bottom-centered in the 120dp box, spanning 20dp
        // to 120dp. The 35dp offset moves it to 55dp through 155dp, so 35dp hangs below the
        // backdrop.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Blurred background image
            BlurredImage(
                model = model,
                contentDescription = "Blurred Background",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp),
                contentScale = ContentScale.Crop,
                placeholder = placeholder,
                blurRadius = 7f
            )

            // Circular avatar overlapping the blurred image
            Box(
                modifier = Modifier
                    .size(avatarSize)
                    .offset(y = avatarOffsetY),
                contentAlignment = Alignment.TopCenter
            ) {
                // No placeholder is passed here, so the avatar falls back to CircleAvatar's
                // default drawable, not the caller's.
                CircleAvatar(
                    model = model,
                    modifier = Modifier.size(avatarSize),
                )
            }
        }

        // The offset changes only where the avatar is drawn, not its layout size. This spacer
        // therefore reserves the overhang plus bottomSpacing, 43dp by default.
        Spacer(modifier = Modifier.height(avatarOffsetY + bottomSpacing))
    }
}
