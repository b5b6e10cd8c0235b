/*
 * A Koin parameter holder seeded with a copy of the initializer's values, or an empty list when
 * there are none. Requests for o0_2 are answered with a SavedStateHandle created from the stored
 * CreationExtras, and every other type falls back to the parent's lookup.
 */
package fr

import androidx.lifecycle.o0_2
import androidx.lifecycle.createSavedStateHandle
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import androidx.lifecycle.viewmodel.CreationExtras

class a_2(initializer: (() -> ParametersHolder?)?, extras: CreationExtras) :
    ParametersHolder(initializer?.invoke()?.a?.toMutableList() ?: ArrayList(), 2) {

    @JvmField
    val d: CreationExtras = extras

    override fun a(i: Int, clazz: KClass<*>): Any? {
        val fallback = { super.a(i, clazz) }
        // For o0_2 the index i is ignored, so any position yields a handle.
        return if (clazz == o0_2::class) d.createSavedStateHandle() else fallback()
    }

    override fun c(clazz: KClass<*>): Any? {
        val fallback = { super.c(clazz) }
        return if (clazz == o0_2::class) d.createSavedStateHandle() else fallback()
    }
}
