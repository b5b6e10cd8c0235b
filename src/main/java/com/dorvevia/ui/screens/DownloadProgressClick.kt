/*
 * Click callback that forwards the captured book to the download button handler.
 */
package com.dorvevia.ui.screens

import app.audiobook.LibraryBook

internal class DownloadProgressClick(
    private val onDownloadButtonClick: (LibraryBook) -> Unit,
    private val item: LibraryBook
) : () -> Unit {

    override fun invoke() {
        onDownloadButtonClick.invoke(item)
    }
}
