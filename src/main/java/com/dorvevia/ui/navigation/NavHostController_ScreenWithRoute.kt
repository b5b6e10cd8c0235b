/*
 * Lets callers navigate to a ScreenWithRoute by passing its route string.
 */
package com.dorvevia.ui.navigation

import androidx.navigation.NavHostController

fun NavHostController.navigate(screen: ScreenWithRoute) = navigate(screen.route)
