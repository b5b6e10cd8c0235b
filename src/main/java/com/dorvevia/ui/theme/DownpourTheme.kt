package com.dorvevia.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.dorvevia.ui.components.DownpourButtonColors
import com.dorvevia.ui.components.LocalMyApplicationButtonColors
import com.dorvevia.ui.components.LocalMyApplicationButtonGradient

object DownpourTheme {
  val buttonColors: DownpourButtonColors
    @ReadOnlyComposable
    @Composable
    get() = LocalMyApplicationButtonColors.current

  val colors: DownpourColors
    @ReadOnlyComposable
    @Composable
    get() = LocalMyApplicationColors.current

  val gradientButtons: Boolean
    @ReadOnlyComposable
    @Composable
    get() = LocalMyApplicationButtonGradient.current

  // The Material 3 type scale (headlineLarge, titleSmall ...) the toolbars set their text in.
  val textStyles: androidx.compose.material3.Typography
    @ReadOnlyComposable
    @Composable
    get() = androidx.compose.material3.MaterialTheme.typography
}
