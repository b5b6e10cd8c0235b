package com.dorvevia.ui.components

import androidx.compose.foundation.layout.FillElement
import com.dorvevia.ui.theme.DownpourTheme
import app.transform2.qa_2
import app.transform2.sa_2
import app.transform2.ta_2
import kotlin.jvm.internal.p_2
import n0.l2_2
import n0.n_2
import n0.r_2
import n0.t_2
import rm.c0_2
import x.f1_2
import x.m_2

/**
 * Shows a single line of text in a row that uses the FillElement modifier.
 */
fun EmptyViewMessage(typeLabel: String, composer: n_2, changed: Int) {
	val composer = composer as r_2
	composer.V(-1378434574)

	// If bits 2 and 4 of changed are clear, composer.g(typeLabel) sets them: 4 when true, 2 when
	// false.
	val dirty = if ((changed and 6) == 0) {
		(if (composer.g(typeLabel)) {
			4
		} else {
			2
		}) or changed
	} else {
		changed
	}

	// Skips only when typeLabel's field is exactly 2 and bit 1 is clear.
	if ((dirty and 3) == 2 && composer.B()) {
		composer.P()
	} else {
		val modifier: FillElement = androidx.compose.foundation.layout.d_2.c
		val horizontalArrangement = m_2.e
		val verticalAlignment = z0.a_2.a0

		composer.U(693286680)

		val rowMeasurePolicy = f1_2.a(horizontalArrangement, verticalAlignment, composer)

		composer.U(-1323940314)

		val compositeKeyHash = composer.P
		val compositionLocalMap = composer.p()
		val factory = u1.k_2.b
		val skippableContent = androidx.compose.ui.layout.a_2.i(modifier)

		// Emitting a layout node needs the UI applier
		if (
			composer.a !is n0.e_2
		) {
			tk.a_2.t()

			throw NullPointerException()
		}

		composer.X()

		// composer.O picks whether the node is built from factory or an existing one is used.
		if (composer.O) {
			composer.o(factory)
		} else {
			composer.i0()
		}

		p_2.D(composer, rowMeasurePolicy, u1.k_2.e)

		p_2.D(composer, compositionLocalMap, u1.k_2.d)

		val block = u1.k_2.f

		// The key hash is written only when composer.O is set or the stored value differs.
		if (composer.O || composer.K() != compositeKeyHash) {
			l7.b_2.D(compositeKeyHash, composer, compositeKeyHash, block)
		}

		e0.r_2.u(0, skippableContent, l2_2(composer), composer, 2058660585)

		// The count is always 0, e.g. typeLabel "Books" gives "You Have 0 Books".
		val text = "You Have 0 " + typeLabel

		val obj = (composer.m(ta_2.b) as sa_2).d

		val color = DownpourTheme.INSTANCE.getColors(composer, 6).getTextSecondary_0d7_KjU()

		qa_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, obj, composer, 0, 0, 65530)

		// Closes the groups opened for the row and its node.
		l7.b_2.F(composer, false, true, false, false)
	}

	composer.v()?.let {

		it.d = object : fn.n_2 {
			override fun invoke(p1: Any?, p2: Any?): Any? {
				EmptyViewMessage(typeLabel, p1 as n_2, t_2.n(changed or 1))
				return Unit
			}
		}
	}
}
