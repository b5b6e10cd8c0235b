/*
 * Fills a series dropdown with one clickable item for each entry in booksInSeries, marking the
 * entry whose sku equals the current sku. Each item gets a primary or uiBackground background. Its
 * content is a SeriesDropdownItemContent that carries the same selection flag. Clicking an item
 * sets the shared expanded state to false and then calls openSeriesBook with that item's sku.
 */
package com.dorvevia.ui.screens.book

import app.model.SkuInfo
import com.dorvevia.ui.theme.DownpourTheme
import app.transform2.b2_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SeriesDropdownItemsContent(
    private val booksInSeries: List<SkuInfo>,
    private val sku: String,
    private val openSeriesBook: (String) -> Unit,
    private val expandedDelegate: n0.f1_2<Boolean>,
) : (x.a0_2, Composer, Int) -> Unit {
    override fun invoke(
        dropdownMenuScope: x.a0_2,
        composer: Composer,
        i: Int,
    ) {
        if (i.and(17) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        val booksInSeries = this.booksInSeries
        val sku = this.sku
        val openSeriesBook = this.openSeriesBook
        val expandedDelegate = this.expandedDelegate
        // Items keep the list order, and an empty list draws no items at all.
        for (skuInfo: SkuInfo in booksInSeries) {
            // Selection is plain string equality, so several entries that share the current sku
            // would all be highlighted.
            val isSelected = skuInfo.sku == sku
            val modifier = androidx.compose.foundation.layout.d_2.g(Modifier.Companion.b, 0f, 30, 1)
            val composerImpl = composer as Composer
            // The background choice uses the same isSelected value as the text colour inside the
            // item, so both switch together.
            val backgroundColor =
                if (isSelected) {
                    composerImpl.U(1779856427)
                    DownpourTheme.getColors(composerImpl, DownpourTheme.`$stable`).primary
                } else {
                    composerImpl.U(1779857520)
                    DownpourTheme.getColors(composerImpl, DownpourTheme.`$stable`).uiBackground
                }
            composerImpl.t(false)
            val itemModifier =
                androidx.compose.foundation.a_2
                    .e(modifier, backgroundColor, f1.k0.a)
            composerImpl.U(1779859204)
            // The click lambda is rebuilt when openSeriesBook or this skuInfo is reported changed,
            // so each item's lambda captures its own sku.
            val invalid = composerImpl.g(openSeriesBook).or(composerImpl.i(skuInfo))
            var value: Any? = composerImpl.K()
            if (invalid || value === n0.m_2.R) {
                value = {
                    // Collapse the dropdown before opening the chosen book.
                    expandedDelegate.value = false
                    openSeriesBook.invoke(skuInfo.sku)
                }
                composerImpl.f0(value)
            }
            val onClick = value as () -> Unit
            composerImpl.t(false)
            // The content lambda is built from SeriesDropdownItemContent with the same skuInfo and
            // isSelected used for this item's background and click.
            b2_2.f(
                onClick,
                itemModifier,
                false,
                null,
                null,
                gc.a_2.L(composerImpl, -364711690, SeriesDropdownItemContent(skuInfo, isSelected)),
                composerImpl,
                196608,
                28,
            )
        }
    }
}
