/*
 * Material shape scale; Int corners are percent of the shorter side, so medium on 50dp rounds 2dp.
 */
@file:JvmName("ShapeKt")

package com.dorvevia.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes

val Shapes: Shapes =
    Shapes(
        small = RoundedCornerShape(2),
        medium = RoundedCornerShape(4),
        large = RoundedCornerShape(6)
    )
