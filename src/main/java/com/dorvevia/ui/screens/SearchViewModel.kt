/*
 * Keeps the search field's text and selection as Compose state in a ViewModel, starting empty, so
 * writes trigger recomposition.
 */
package com.dorvevia.ui.screens

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel

class SearchViewModel : ViewModel() {
    var searchValue by mutableStateOf(value = TextFieldValue(text = ""))
}
