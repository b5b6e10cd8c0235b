package com.dorvevia.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorvevia.ui.theme.DownpourTheme

/**
 * Shows a single line of text in a row that fills the width.
 */
@Composable
fun EmptyViewMessage(typeLabel: String) {
	Row(modifier = Modifier.fillMaxWidth()) {
		// The count is always 0, e.g. typeLabel "Books" gives "You Have 0 Books".
		val text = "You Have 0 " + typeLabel

		val obj = MaterialTheme.typography.h4

		val color = DownpourTheme.colors.textSecondary

		Text(text, color = color, style = obj)
	}
}
