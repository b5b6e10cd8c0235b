/*
 * Base for menu entries, holding the label each one shows.
 */
package com.dorvevia.ui.utils

open class MenuItem(val label: String)
