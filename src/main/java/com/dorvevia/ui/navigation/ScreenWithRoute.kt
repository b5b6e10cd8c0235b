/*
 * Lets any destination type expose the route string used to navigate to it.
 */
package com.dorvevia.ui.navigation

interface ScreenWithRoute {
    val route: String
}
