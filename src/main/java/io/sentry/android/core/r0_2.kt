package io.sentry.android.core

import android.text.style.LocaleSpan
import java.util.Locale

/**
 * Android API calls that the shrinker outlined and merged under this name (they are not Sentry
 * members): each calls the framework API it stands for.
 */
object r0_2 {
    /** new android.os.LocaleList(locales...) */
    @JvmStatic
    fun g(locales: Array<Locale>): android.os.LocaleList = android.os.LocaleList(*locales)

    /** new android.text.style.LocaleSpan(localeList) */
    @JvmStatic
    fun h(localeList: android.os.LocaleList): LocaleSpan = LocaleSpan(localeList)
}
