package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import ic.StringResources
import ic.ThemeResources
import resources.LocalVectorResources

// The resource host's theme and strings, as provided by DownpourTheme.
object BSATheme {
    val theme: ThemeResources
        @ReadOnlyComposable
        @Composable
        get() = LocalVectorResources.current.theme

    val strings: StringResources
        @ReadOnlyComposable
        @Composable
        get() = LocalVectorResources.current.strings
}
