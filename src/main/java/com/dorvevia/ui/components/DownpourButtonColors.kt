package com.dorvevia.ui.components

import com.dorvevia.ui.theme.DownpourTheme
import app.graphics.s_2
import app.transform2.c1_2
import n0.n_2
import n0.r_2

/**
 * Each factory is swappable through the constructor; every default reads its content color from
 * DownpourTheme.
 */
class DownpourButtonColors(
    private val factoryPrimaryLongDescriptionButtonColors: fn.o_2 =
        LongDescriptionButtonColorsFactory,
    private val factoryPrimaryButtonColors: fn.o_2 = PrimaryButtonColorsFactory,
    private val factorySecondaryButtonColors: fn.o_2 = SecondaryButtonColorsFactory,
    private val factoryTertiaryButtonStyle: fn.o_2 = TertiaryButtonColorsFactory,
    private val factoryNoBackgroundPrimary: fn.n_2 = NoBackgroundPrimaryFactory,
    private val factoryNoBackgroundInverse: fn.n_2 = NoBackgroundInverseFactory,
) {
    @JvmName("primaryLongDescriptionButtonColors_Iv8Zu3U")
    fun primaryLongDescriptionButtonColors(color: Long, composer: n_2, changed: Int, defaults: Int): c1_2 {
        val composer = composer as r_2
        composer.U(-1836295461)
        val arg0 =
            if (defaults and 1 != 0) {
                DownpourTheme.INSTANCE.getColors(composer, 6).getActionButtonBackground_0d7_KjU()
            } else {
                color
            }
        // Only the color field (14 = 2+4+8) of changed is forwarded to the factory.
        val args2 = (changed and 14)
        val result =
            factoryPrimaryLongDescriptionButtonColors.invoke(
                s_2(arg0),
                composer,
                args2,
            ) as c1_2

        composer.t(false)

        return result
    }

    @JvmName("primaryButtonColors_Iv8Zu3U")
    fun primaryButtonColors(color: Long, composer: n_2, changed: Int, defaults: Int): c1_2 {
        val composer = composer as r_2
        composer.U(361941939)
        val arg0 =
            if (defaults and 1 != 0) {
                DownpourTheme.INSTANCE.getColors(composer, 6).getButtonPrimaryColor_0d7_KjU()
            } else {
                color
            }
        val args2 = (changed and 14)
        val result =
            factoryPrimaryButtonColors.invoke(
                s_2(arg0),
                composer,
                args2,
            ) as c1_2

        composer.t(false)

        return result
    }

    @JvmName("secondaryButtonColors_Iv8Zu3U")
    fun secondaryButtonColors(
        color: Long,
        composer: n_2,
        changed: Int,
        defaults: Int,
    ): c1_2 {
        val composer = composer as r_2
        composer.U(-1663010431)
        val arg0 =
            if (defaults and 1 != 0) {
                DownpourTheme.INSTANCE.getColors(composer, 6).getSecondaryButtonBackground_0d7_KjU()
            } else {
                color
            }
        val args2 = (changed and 14)
        val result =
            factorySecondaryButtonColors.invoke(
                s_2(arg0),
                composer,
                args2,
            ) as c1_2

        composer.t(false)

        return result
    }

    @JvmName("tertiaryButtonStyle_Iv8Zu3U")
    fun tertiaryButtonStyle(
        color: Long,
        composer: n_2,
        changed: Int,
        defaults: Int,
    ): c1_2 {
        val composer = composer as r_2
        composer.U(-222648566)
        val arg0 =
            if (defaults and 1 != 0) {
                DownpourTheme.INSTANCE.getColors(composer, 6).getTertiaryButtonBackground_0d7_KjU()
            } else {
                color
            }
        val args2 = (changed and 14)
        val result =
            factoryTertiaryButtonStyle.invoke(
                s_2(arg0),
                composer,
                args2,
            ) as c1_2

        composer.t(false)

        return result
    }

    /**
     * The factory always receives 0 as its changed value, whatever this caller passes.
     */
    fun noBackgroundPrimary(composer: n_2, changed: Int): c1_2 {
        val composer = composer as r_2
        composer.U(1676490689)
        val result =
            factoryNoBackgroundPrimary.invoke(
                composer,
                (0 and 14),
            ) as c1_2

        composer.t(false)

        return result
    }

    /**
     * The factory always receives 0 as its changed value, whatever this caller passes.
     */
    fun noBackgroundInverse(composer: n_2, changed: Int): c1_2 {
        val composer = composer as r_2
        composer.U(-441952401)
        val result =
            factoryNoBackgroundInverse.invoke(
                composer,
                (0 and 14),
            ) as c1_2

        composer.t(false)

        return result
    }
}
