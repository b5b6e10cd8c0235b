/*
 * Closed set of top-level destinations, each a singleton object carrying its navigation route
 * string.
 */
package com.dorvevia.ui.navigation

sealed class Screen(override val route: String) : ScreenWithRoute {
    data object Library : Screen("libraryroot")

    data object Browse : Screen("browseroot")

    data object Search : Screen("searchroot")

    data object Account : Screen("accountroot")
}
