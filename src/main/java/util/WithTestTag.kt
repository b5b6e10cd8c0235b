package util

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags the element for UI tests (the book about page's sections, review rows and buttons). */
fun Modifier.withTestTag(tag: String): Modifier = testTag(tag)
