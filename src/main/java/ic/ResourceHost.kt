// The app's resource host as the UI reads it (`LocalVectorResources.current.strings.rateAppMessage`,
// `.theme.colors.primary`): strings and theme colours that a flavour supplies
// (com.dorvevia.ui.resources.UnlimitedAndroidResources).
package ic

import androidx.compose.ui.graphics.Color

interface LayoutNodeHost {
    val strings: StringResources
    val theme: ThemeResources
}

interface StringResources {
    val appPackageName: String
    val rateAppMessage: String
    val rateAppDialogPrimaryButton: String
}

interface ThemeResources {
    val colors: ColorResources
}

interface ColorResources {
    val primary: Color
    val textPrimary: Color
    val uiBackground: Color
}
