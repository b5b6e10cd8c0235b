package app.locale

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList

import app.text.TextWrapper

import io.sentry.android.core.r0_2

/**
 * Converts a Compose [LocaleList] into platform locale objects.
 */
object LocaleConverter {
  /**
   * @return The platform object built from the locales of [localeList].
   */
  fun toLocaleList(localeList: LocaleList): Any {
    // Locales keep the list's order. Each platform locale is the java.util.Locale the Compose
    // Locale wraps.
    return r0_2.h(r0_2.g(localeList.map { it.platformLocale }.toTypedArray()))
  }

  /**
   * Applies the locales of [localeList] as the text locales of [target].
   */
  fun applyLocales(target: TextWrapper, localeList: LocaleList) {
    target.setTextLocales(r0_2.g(localeList.map { it.platformLocale }.toTypedArray()))
  }
}
