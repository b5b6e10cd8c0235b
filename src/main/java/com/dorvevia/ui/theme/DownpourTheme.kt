/*
 * Gives composables one entry point to the theme: each getter reads the current value of a
 * composition local, so a provider nearer in the tree overrides an outer one, and
 * @ReadOnlyComposable lets these reads run without their own restart group.
 */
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

  // The Material 3 type scale (headlineLarge, titleSmall ...) the toolbars set their text in, in
  // the font of the theme's typography.
  val textStyles: androidx.compose.material3.Typography
    @ReadOnlyComposable
    @Composable
    get() = androidx.compose.material3.MaterialTheme.typography.run {
      // Only headlineLarge and titleSmall take this font, and every other style keeps Material 3's
      // own; if body1 has no font family, the value is null and those two fall back to the default
      // family.
      val font = androidx.compose.material.MaterialTheme.typography.body1.fontFamily
      copy(headlineLarge = headlineLarge.copy(fontFamily = font), titleSmall = titleSmall.copy(fontFamily = font))
    }
}
