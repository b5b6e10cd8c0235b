/*
 * Registers a destination that opens the book-review editor, reading the book id and the
 * Base64-encoded title from the back-stack entry's arguments. The editor sits in a top-aligned
 * column, optionally under a toolbar. The toolbar's back button and the editor's close callback
 * both pop the back stack.
 */
package com.dorvevia.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.book.ReviewId
import com.dorvevia.ui.components.core.TopAppToolbar
import com.dorvevia.ui.screens.book.review.EditBookReviewRootView
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

fun NavGraphBuilder.addCreateReview(
    route: String,
    navController: NavController,
    showTopNav: Boolean = false) {
    // The route must carry these argument placeholders; a missing bookId or bookTitle makes the !!
    // calls throw when the entry composes.
    composable(
        route = route,
        arguments = listOf(
            navArgument("bookId") { type = NavType.StringType },
            navArgument("bookTitle") { type = NavType.StringType },
            navArgument("aboutBookType") { type = NavType.StringType }
        )
    ) { backStackEntry ->
            val id = ReviewId(backStackEntry.arguments?.getString("bookId")!!)
            // The title is passed Base64-encoded in the route
            val bookTitle = backStackEntry.arguments?.getString("bookTitle")!!.decodeBase64()
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With the default false, the editor is shown without a toolbar.
                if (showTopNav)
                    TopAppToolbar(
                        title = "Review",
                        leadingContentEnabled = true,
                        onBackClick = remember(navController) { { navController.popBackStack() } }, )
                // Keyed on navController, so recompositions reuse the same lambda.
                val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
            EditBookReviewRootView(id, bookTitle = bookTitle, close = onBack)
        }
    }
}
