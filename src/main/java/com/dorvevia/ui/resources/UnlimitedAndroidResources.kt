/*
 * Adapts Android string resources and a DownpourColors palette to the ic resource interfaces that
 * LayoutNodeHost exposes. Strings are looked up once, when the host is built, while each color
 * read is forwarded to themeColors.
 */
package com.dorvevia.ui.resources

import android.content.res.Resources
import androidx.compose.ui.graphics.Color
import com.dorvevia.ui.theme.DownpourColors
import com.dorvevia.unlimited.R
import ic.ColorResources
import ic.LayoutNodeHost
import ic.StringResources
import ic.ThemeResources

class UnlimitedAndroidResources(
	private val themeColors: DownpourColors,
	private val resources: Resources
) : LayoutNodeHost {
	
	inner class Strings : StringResources {
		/**
		 * Strings() is created during construction, so these getString calls run then; a missing
		 * resource throws Resources.NotFoundException at that point rather than on first read.
		 */
		override val appPackageName: String = resources.getString(R.string.app_package_name)
		override val rateAppMessage: String = resources.getString(R.string.rate_app_message)
		override val rateAppDialogPrimaryButton: String = resources.getString(R.string.rate_app_dialog_primary_button)
	}
	
	inner class Theme : ThemeResources {
		
		inner class Colors : ColorResources {
			// Delegated so every read reflects the current theme colors
			override val primary: Color by themeColors::primary
			override val textPrimary: Color by themeColors::textPrimary
			override val uiBackground: Color by themeColors::uiBackground
		}
		
		override val colors: Colors = Colors()
	}
	
	override val strings: StringResources = Strings()
	override val theme: ThemeResources = Theme()
	
}
