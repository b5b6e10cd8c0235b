package com.dorvevia.ui.components.widgets.autocomplete

import app.model.AvailableLibrary

/**
 * One of the user state's available libraries (a raw list of [AvailableLibrary]) as the
 * create-account form's library picker filters and shows it.
 */
fun mapToLibraryAutoComplete(library: Any?): LibraryAutoComplete {
    val available = library as AvailableLibrary
    return LibraryAutoComplete(available.id, available.libraryName, available.status, available.requiredFields)
}
