/*
 * Draws one series entry inside a dropdown item as a text label built from "Book " and the entry's
 * numberInSeries. The selected entry uses the theme's textPrimary colour and the others use
 * textSecondary. The text style is taken from the Typography that composerImpl.m returns for
 * ta_2.b. Apart from the label, colour, style and composer, every argument to qa_2.b is null, zero
 * or false.
 */
package com.dorvevia.ui.screens.book

import app.model.SkuInfo
import com.dorvevia.ui.theme.DownpourTheme
import app.transform2.qa_2
import app.transform2.ta_2
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer

internal class SeriesDropdownItemContent(
    private val skuInfo: SkuInfo,
    private val isSelected: Boolean,
) : (x.g1_2, Composer, Int) -> Unit {
    override fun invoke(
        dropdownMenuItemScope: x.g1_2,
        composer: Composer,
        i: Int,
    ) {
        // Masking with 17 keeps bits 4 and 0. A result of 16 means bit 4 is set and bit 0 is
        // clear, and together with B() returning true this makes it call P() and return without
        // drawing.
        if (i.and(17) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        val string = android.support.v4.media.d_2.j("Book ", skuInfo.numberInSeries)
        val typography = ta_2.b
        val composerImpl = composer as Composer
        val textStyle = (composerImpl.m(typography) as Typography).j
        // The two branches call U with different keys, and both are closed by the single t(false)
        // below.
        val textColor =
            if (isSelected) {
                composerImpl.U(-1076921426)
                DownpourTheme.getColors(composerImpl, DownpourTheme.`$stable`).textPrimary
            } else {
                composerImpl.U(-1076920208)
                DownpourTheme.getColors(composerImpl, DownpourTheme.`$stable`).textSecondary
            }
        composerImpl.t(false)
        qa_2.b(
            string,
            null,
            textColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composer,
            0,
            0,
            65530,
        )
    }
}
