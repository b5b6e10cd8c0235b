package com.dorvevia.ui.navigation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Prompt text asking the user to start listening.
internal object MessageHandlerLambda1 {

    @Composable
    operator fun invoke() {
        // The prompt text is hard-coded, not taken from string resources.
        Text("Would you like to start listening?")
    }
}
