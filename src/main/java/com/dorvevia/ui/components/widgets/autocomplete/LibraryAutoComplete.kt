package com.dorvevia.ui.components.widgets.autocomplete

import app.model.RequiredFields
import java.util.Locale

class LibraryAutoComplete(
    val id: Long,
    val libraryName: String,
    val status: Long,
    val requiredFields: List<RequiredFields>,
) : AutoCompleteEntity {
    /**
     * Counts are compared but order is not, so "sgnid" also matches "Holdings". An empty query
     * matches every library. A query of "ll" fails because "holdings" has only one l.
     */
    override fun filter(query: String): Boolean {
        // The query matches when every character in it occurs in the library name
        // at least as often. This allows:
        // - library: Holdings
        // - query: dings
        val queryMap = query.lowercase(Locale.getDefault()).groupingBy { it }.eachCount()
        val libraryMap = libraryName.lowercase(Locale.getDefault()).groupingBy { it }.eachCount()
        return queryMap.all { (char, count) -> libraryMap[char] ?: 0 >= count }
    }
}
