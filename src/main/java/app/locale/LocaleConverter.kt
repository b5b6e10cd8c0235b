package app.locale

import androidx.compose.ui.text.intl.AndroidLocale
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
    // Locales keep the list's order. Each platform locale must be an AndroidLocale, or the cast
    // throws.
    return r0_2.h(r0_2.g(localeList.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray()))
  }

  /**
   * Applies the locales of [localeList] as the text locales of [target].
   */
  fun applyLocales(target: TextWrapper, localeList: LocaleList) {
    target.setTextLocales(r0_2.g(localeList.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray()))
  }
}
