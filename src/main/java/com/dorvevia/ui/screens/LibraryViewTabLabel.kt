/*
 * Renders a library tab's label as its section title, in body-large type with the theme's inverse
 * text color.
 */
package com.dorvevia.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dorvevia.ui.theme.DownpourTheme
import library.LibrarySection

private class LibraryViewTabLabel(
    private val librarySection: LibrarySection,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = librarySection.title,
            color = DownpourTheme.colors.textInverse,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
