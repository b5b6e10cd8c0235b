package resources

import androidx.compose.runtime.staticCompositionLocalOf
import ic.LayoutNodeHost

// Provided by com.dorvevia.ui.theme.DownpourTheme (Theme_unlimited.kt); there is no fallback, so
// reading it outside the theme fails.
val LocalVectorResources = staticCompositionLocalOf<LayoutNodeHost> {
    error("No resources provided")
}
